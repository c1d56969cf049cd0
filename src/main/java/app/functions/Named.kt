package app.functions

interface Named<T> : Element, Node {
    val name: String

    /**
     * Redeclared abstract, so every implementation must supply its own hashCode.
     */
    override fun hashCode(): Int
}
