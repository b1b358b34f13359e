/*
 * Combines a state constraint with a property source, and builds instances through a chained
 * builder.
 */
package o;

public interface LockProperties extends StateConstraint, PropertySource {

    interface Builder extends StateConstraint.ConstraintBuilder<Builder>, ChainedBuilder<Builder> {
        @Override
        LockProperties build();
    }

    /**
     * Each call returns a new builder instance.
     */
    static Builder builder() {
        return new com.pspdfkit.internal.g9();
    }
}
