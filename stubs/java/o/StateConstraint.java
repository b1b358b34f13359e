// Stand-in for the PDF SDK, which no registry serves; a part of an annotation configuration
// (o.LockProperties, o.SessionFactory) with its builder part, which the two name ConstraintBuilder and Chainable;
// nothing calls a member of either.
package o;

public interface StateConstraint {
    interface ConstraintBuilder<T extends ConstraintBuilder<T>> {
    }

    interface Chainable<T> {
    }
}
