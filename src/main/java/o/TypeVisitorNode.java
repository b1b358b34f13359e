/*
 * A commonmark custom node with no content of its own; accept hands it to the visitor's CustomNode
 * overload.
 */
package o;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class TypeVisitorNode extends CustomNode {
    @Override // org.commonmark.node.CustomNode
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
