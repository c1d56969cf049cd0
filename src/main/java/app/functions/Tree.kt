package app.functions

interface Tree {
    val isLeaf: Boolean

    val children: List<Branch>

    /**
     * Null when this node has no parent above it.
     */
    val parent: Node?
}
