/*
 * Wraps a NodeSource in a SourceNode and keeps it private.
 */
package common

class SourceHolderNode(
    private val holder: NodeSource
) : SourceNode
