/*
 * Immutable pair of an enabled flag and a Configuration; the one-argument constructor leaves
 * configuration null, so holders must allow for that.
 */
package o;

import android.content.res.Configuration;

public final class RotationState {
    private final boolean enabled;
    private final Configuration configuration;

    public RotationState(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public RotationState(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }
}
