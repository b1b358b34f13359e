/*
 * A commonmark custom node whose accept dispatches to the visitor's custom-node visit.
 */
package o;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public class AccessorVisitorBase extends CustomNode {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
