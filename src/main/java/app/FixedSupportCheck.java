/*
 * A SupportCheck that ignores any target and answers both isSupported variants with the boolean
 * fixed at construction.
 */
package app;

final class FixedSupportCheck extends SupportCheck {
    private final boolean value;

    public FixedSupportCheck(boolean value) {
        super(null);
        this.value = value;
    }

    @Override
    public final boolean isSupported(SupportTarget target) {
        return this.value;
    }

    @Override
    public final boolean isSupported() {
        return this.value;
    }
}
