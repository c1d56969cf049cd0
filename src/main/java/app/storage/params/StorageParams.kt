package app.storage.params

// Trait type to value to how many items have it.
class UpdateValueParams(val value: Map<String, Map<String, Int>>)

// Trait type to the selected values.
class SaveValueParams(val value: Map<String, List<String>>)
