/*
 * Glide lifecycle listener that also declares a callback for boolean state changes.
 */
package app;

import com.bumptech.glide.manager.LifecycleListener;

public interface StateMonitor extends LifecycleListener {

    public interface Listener {
        void onStateChanged(boolean state);
    }
}
