package o;

/**
 * Passes itself so the visitor's visit overload for this node type runs.
 */
public final class TypeVisitorNode extends VisitableNode {
    @Override // o.VisitableNode
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
