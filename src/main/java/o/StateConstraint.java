package o;

/**
 * A PDF SDK configuration part (SDK internals under mangled names), as in o.LockProperties; Chainable
 * and ConstraintBuilder are its builder side, as two callers name it. Nothing calls a member of them.
 */
public interface StateConstraint {
    interface Chainable<T> {
    }

    interface ConstraintBuilder<T extends ConstraintBuilder<T>> {
    }
}
