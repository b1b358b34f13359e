package common

/**
 * A node backed by a NodeSource (SourceHolderNode).
 */
interface SourceNode
