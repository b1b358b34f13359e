package o

interface StateHolder {
    fun attach(node: Node)

    /**
     * The default implementation returns null; override it to combine the nodes.
     */
    fun merge(next: Node, previous: Node, original: Node): Node? = null

    /** Returns the currently attached Node, if any. */
    fun node(): Node?
}
