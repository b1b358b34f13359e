package o;

public class PlainItem extends VisitableItem {
    @Override // o.VisitableItem
    public final void accept(ItemVisitor visitor) {
        // Double dispatch: hands this node to the visitor's visit overload.
        visitor.visit(this);
    }
}
