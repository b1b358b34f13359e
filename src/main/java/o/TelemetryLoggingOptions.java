/*
 * Returns ViewLogOptions for a given View, also receiving a second ViewLogOptions value.
 */
package o;

import android.view.View;

public interface TelemetryLoggingOptions {
    ViewLogOptions logOptionsFor(View view, ViewLogOptions SKIP_NODE);
}
