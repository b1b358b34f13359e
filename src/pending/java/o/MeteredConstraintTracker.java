/*
 * Decides whether work that needs a metered network is blocked by the current network state. That
 * state comes from the shared network tracker that ConstraintTrackers provides.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class MeteredConstraintTracker extends BaseConstraintController {
    static {
        WorkLogger.createTag("NetworkMeteredCtrlr");
    }

    @Override // o.BaseConstraintController
    final boolean appliesTo(WorkSpec workSpec) {
        // Only work specs whose required network type is METERED are handled by this controller.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override // o.BaseConstraintController
    final boolean isConstrained(Object state) {
        NetworkInfoState networkState = (NetworkInfoState) state;
        if (Build.VERSION.SDK_INT < 26) {
            // Metered state is not checked before API 26; only connectivity counts.
            WorkLogger.getInstance();
            return !networkState.connected;
        }
        // From API 26 on, work is blocked unless the network is both connected and metered; a
        // connected network that is not metered still blocks it.
        return (networkState.connected && networkState.metered) ? false : true;
    }

    public MeteredConstraintTracker(Context context, TaskRunner taskRunner) {
        super(ConstraintTrackers.getInstance(context, taskRunner).networkTracker);
    }
}
