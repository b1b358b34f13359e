/*
 * Commonmark custom node that carries one character and hands itself to the visitor's CustomNode
 * overload.
 */
package app;
import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public class CharNode extends CustomNode {
    public char symbol;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
