// Stand-in for the PDF SDK, which no registry serves; a part of an annotation configuration
// (o.LockProperties, o.SessionFactory) with its builder parts; nothing calls a member of either.
package o;

public interface StateConstraint {
    interface ConstraintBuilder<T extends ConstraintBuilder<T>> {
    }

    /** Its builder part as o.SessionFactory.Builder chains it. */
    interface Chainable<T> {
    }
}
