// Stand-in for the PDF SDK, which no registry serves; a part of an annotation configuration
// (o.LockProperties) with its builder part; nothing calls a member of either.
package o;

public interface StateConstraint {
    interface ConstraintBuilder<T extends ConstraintBuilder<T>> {
    }
}
