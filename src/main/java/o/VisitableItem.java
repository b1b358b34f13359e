package o;

/** A node that hands itself to a visitor. */
public abstract class VisitableItem {
    public abstract void accept(ItemVisitor visitor);
}
