/*
 * WorkManager constraint controller fed by the shared network state tracker; it applies to work
 * that asks for an unmetered network and holds such work back while the network is down or
 * metered.
 */
package o;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

public final class UnmeteredConstraint extends ConstraintController {
    public UnmeteredConstraint(Context context, TaskExecutor taskExecutor) {
        super((Trackers.getInstance(context, taskExecutor)).networkStateTracker);
    }

    @Override
    final boolean hasConstraint(WorkSpec workSpec) {
        // Temporarily unmetered work counts here only on API 30 and above.
        return (workSpec.constraints.findIgnoreUnknownProperties == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.findIgnoreUnknownProperties == NetworkType.TEMPORARILY_UNMETERED));
    }

    @Override
    final boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        // A connected but metered network gives true, so the work keeps waiting.
        return (!state.isConnected || state.isMetered);
    }
}
