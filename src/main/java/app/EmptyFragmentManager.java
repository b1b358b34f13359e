/*
 * A FragmentManager subclass that adds and overrides nothing.
 */
package app;

import androidx.fragment.app.FragmentManager;

public final class EmptyFragmentManager extends FragmentManager {
}
