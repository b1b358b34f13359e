/*
 * Interface for a load policy with lifecycle methods (activate, deactivate, dispose) and checks
 * for starting, continuing and retaining. Its default methods come in current/deprecated pairs
 * that call each other. A constant forces initialize to run when the interface is initialized.
 */
package app;

public interface LoadPolicy {
    // Evaluated once when the interface is initialized.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        // The holder is built and not kept, and the method always returns true.
        new ObjectHolder(new Object());
        return true;
    }

    // Each deprecated/current pair delegates to the other; implementations override one of them.
    default void applySelection(Stage[] stages, GroupSet groups, Selection[] selections) {
        applySelectionLegacy(stages, groups, selections);
    }

    @Deprecated
    default void applySelectionLegacy(Stage[] stages, GroupSet groups, Selection[] selections) {
        Removed removed = Removed.INSTANCE;
        applySelection(stages, groups, selections);
    }

    default boolean shouldStart(long time, float rate, boolean flag, long targetTime) {
        return shouldStartLegacy(time, rate, flag, targetTime);
    }

    @Deprecated
    default boolean shouldStartLegacy(long time, float rate, boolean flag, long targetTime) {
        Removed removed = Removed.INSTANCE;
        // The result comes from whichever of the two methods an implementation overrides.
        return shouldStart(time, rate, flag, targetTime);
    }

    void activate();

    long getDuration();

    BufferPool getBufferPool();

    void deactivate();

    void dispose();

    boolean shouldContinue(long time, float rate);

    boolean shouldRetain();
}
