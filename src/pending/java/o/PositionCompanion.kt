/*
 * Applies tree edits to layout nodes. Inserts, removals and moves act on the current node, a clear
 * empties the root, and after each batch the root's owner is told.
 */
package o

import androidx.compose.ui.node.LayoutNode

class PositionCompanion(source: LayoutNode) : TreeEditor(source){
    override fun onNodeCreated(index: Int, node: Any){
        // only checks the node type; insertion is done in insertNode
        node as LayoutNode
    }

    override fun insertNode(index: Int, node: Any){
        (this.currentNode() as LayoutNode).insertAt(index, node as LayoutNode)
    }

    override fun removeNodes(index: Int, offsetFromEnd: Int){
        (this.currentNode() as LayoutNode).removeAt(index, offsetFromEnd)
    }

    override fun moveNodes(from: Int, to: Int, count: Int){
        (this.currentNode() as LayoutNode).move(from, to, count)
    }

    override fun clearTree() = (this.rootNode() as LayoutNode).removeAll()

    override fun onChangesApplied(){
        super.onChangesApplied()
        ((this.rootNode() as LayoutNode).owner)?.afterApply()
    }
}
