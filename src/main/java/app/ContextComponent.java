/*
 * Holds a Context for other components and does nothing else with it.
 */
package app;

import android.content.Context;

public final class ContextComponent {
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
