/*
 * Creates a StateMonitor from a Context and a state-change listener.
 */
package app;

import android.content.Context;

public interface StateMonitorFactory {
    StateMonitor create(Context context, StateMonitor.Listener listener);
}
