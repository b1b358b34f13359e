package o;

public class AccessorVisitorBase extends VisitableNode {
    /**
     * Overload resolution uses the static type AccessorVisitorBase, so subclasses are visited as
     * this type.
     */
    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
