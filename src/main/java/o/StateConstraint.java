package o;

/** A PDF SDK configuration part (SDK internals under mangled names); Chainable is its builder side. */
public interface StateConstraint {
    interface Chainable<T> {
    }

    /** The builder side as o.LockProperties.Builder names it. */
    interface ConstraintBuilder<T extends ConstraintBuilder<T>> {
    }
}
