package o

import androidx.lifecycle.Lifecycle

/**
 * Provides access to a [Lifecycle].
 */
public interface LifecycleProvider {

    /**
     * The lifecycle is non-null, so callers never need a null check.
     */
    public val lifecycle: Lifecycle
}
