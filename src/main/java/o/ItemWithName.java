package o;

/**
 * Visitor node with an optional name; the no-argument constructor leaves name null.
 */
public class ItemWithName extends VisitableItem {
    private String name;

    public ItemWithName() {
    }

    public ItemWithName(String str) {
        this.name = str;
    }

    @Override // o.VisitableItem
    public final void accept(ItemVisitor visitor) {
        // Double dispatch: hands this node to the visitor's visit overload.
        visitor.visit(this);
    }
}
