/*
 * Visitor node that passes itself to the visitor's visit method.
 */
package o;

public class VisitableWorkSpec extends VisitableNode {
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
