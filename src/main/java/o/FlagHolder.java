/*
 * Holds one boolean fixed at creation; disabled() gives a holder whose flag is false.
 */
package o;

public final class FlagHolder {
    private boolean enabled;

    private FlagHolder(boolean z) {
        this.enabled = z;
    }

    public static FlagHolder disabled() {
        return new FlagHolder(false);
    }

    public static FlagHolder of(boolean z) {
        return new FlagHolder(z);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
