package o

interface StateHolder {
    /** Holders that keep no Node ignore it. */
    fun attach(node: Node) {}

    /**
     * The default implementation returns null; override it to combine the nodes.
     */
    fun merge(next: Node, previous: Node, original: Node): Node? = null

    /** Returns the currently attached Node, if any. */
    fun node(): Node? = null

    /** The value held; null for holders that hold none. */
    fun get(): Any? = null
}
