package traits

// Asks for the trait counts of the collection being filtered.
class TraitCountParameters
