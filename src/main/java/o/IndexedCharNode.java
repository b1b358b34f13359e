/*
 * Custom CommonMark node holding a character and an index, dispatched to the visitor's custom-node
 * visit method.
 */
package o;
import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public class IndexedCharNode extends CustomNode {
    public int index;
    public char symbol;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
