/*
 * Immutable boolean wrapper compared by value, where DEFAULT holds the disabled state.
 */
package o;

public final class Flag {
    public static final Flag DEFAULT = new Flag(false);
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || this.enabled != ((Flag) obj).enabled) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A disabled flag hashes to 1 and an enabled flag to 0, which is consistent with equals.
        return !this.enabled ? 1 : 0;
    }
}
