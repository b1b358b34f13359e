/*
 * Schedules a later upload attempt for a transport context by setting an AlarmManager alarm that
 * fires a broadcast to SchedulerBroadcastReceiver. The backend name, priority and optional extras
 * go into the intent's data URI, so the same context yields an intent matching any alarm already
 * pending for it. The attempt number rides along as an extra. The delay comes from the config,
 * using the priority, the stored next call time and the attempt number, and is added to the
 * clock's current time.
 */
package o;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class AlarmManagerScheduler implements Scheduler {

    private final TimeSource clock;
    private final Context context;
    private final EventStore eventStore;
    private final SchedulerConfig config;
    private AlarmManager alarmManager;

    public AlarmManagerScheduler(Context context, EventStore eventStore, TimeSource clock, SchedulerConfig schedulerConfig) {
        // Looks up the system alarm service by its service name string.
        this(context, eventStore, (AlarmManager) context.getSystemService("alarm"), clock, schedulerConfig);
    }

    private AlarmManagerScheduler(Context context, EventStore eventStore, AlarmManager alarmManager, TimeSource clock, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.alarmManager = alarmManager;
        this.clock = clock;
        this.config = config;
    }

    @Override
    public final void schedule(TransportContext transportContext, int i) {
        // The two-argument form never forces rescheduling.
        schedule(transportContext, i, false);
    }

    @Override
    public final void schedule(TransportContext transportContext, int i, boolean z) {
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("backendName", transportContext.getBackendName());
        builder.appendQueryParameter("priority", String.valueOf(PriorityMapper.toInt(transportContext.getPriority())));
        if (transportContext.getExtras() != null) {
            // Extras are raw bytes, so they are base64-encoded (flag 0 is Base64.DEFAULT) to fit
            // in a query parameter.
            builder.appendQueryParameter("extras", Base64.encodeToString(transportContext.getExtras(), 0));
        }
        Intent intent = new Intent(this.context, SchedulerBroadcastReceiver.class);
        intent.setData(builder.build());
        // Extras are not compared when intents are matched, so the attempt number does not affect
        // the pending-alarm check.
        intent.putExtra("attemptNumber", i);
        // Unless forced, skip when a matching alarm is already pending (FLAG_NO_CREATE lookup).
        if (z || android.app.PendingIntent.getBroadcast(this.context, 0, intent, 536870912) == null) {
            long nextCallTime = this.eventStore.getNextCallTime(transportContext);
            long computeDelay = this.config.native_onBookmarkMouseUpEvent(transportContext.getPriority(), nextCallTime, i);
            android.app.PendingIntent broadcast = android.app.PendingIntent.getBroadcast(this.context, 0, intent, 0);
            // Type 3 is AlarmManager.ELAPSED_REALTIME, which does not wake the device; the trigger
            // time is the clock's time plus the computed delay.
            this.alarmManager.set(3, this.clock.getTime() + computeDelay, broadcast);
        }
    }
}
