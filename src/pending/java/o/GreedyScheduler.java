/*
 * Runs work in the main process only, choosing one path for each ENQUEUED spec. A spec whose next
 * run time is still ahead is handed to DelayedWorkTracker. A spec with constraints goes into
 * constrainedWorkSpecs, whose whole content is given to ConstraintsTracker. Any other spec is
 * started at once through a StartWorkTask on the task executor. ConstraintsTracker reports back
 * through onConstraintsMet and onConstraintsNotMet, which start or stop work, and onExecuted drops
 * finished specs from the set. Every access to constrainedWorkSpecs happens under lock.
 */
package o;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GreedyScheduler
implements WorkScheduler,
WorkConstraintsListener,
WorkExecutionListener {
    private final ConstraintsTracker constraintsTracker;
    /**
     * Set once, the first time schedule or cancel passes the main-process check; it is never
     * reset.
     */
    private boolean registeredExecutionListener;
    private DelayedWorkTracker delayedWorkTracker;
    /**
     * Collects constrained specs across all schedule calls; each change is followed by replace()
     * with the full set.
     */
    private final Set<WorkSpec> constrainedWorkSpecs = new HashSet<WorkSpec>();
    private final Context context;
    /**
     * Null until first needed, then caches the ProcessHelper result for later calls.
     */
    private Boolean isMainProcess;
    private final WorkManagerCore workManager;
    private final Object lock;

    static {
        WorkLogger.createTag("GreedyScheduler");
    }

    /**
     * This instance is passed as the listener to ConstraintsTracker, so its constraint callbacks
     * land in this class.
     */
    public GreedyScheduler(Context context, WorkConfiguration configuration, WorkTaskExecutor taskExecutor, WorkManagerCore workManager) {
        this.context = context;
        this.workManager = workManager;
        this.constraintsTracker = new ConstraintsTracker(context, taskExecutor, this);
        this.delayedWorkTracker = new DelayedWorkTracker(this, configuration.runnableScheduler);
        this.lock = new Object();
    }

    /**
     * Adds this scheduler to the processor's listeners only once, under the processor's own lock.
     */
    private void registerExecutionListenerIfNeeded() {
        if (!this.registeredExecutionListener) {
            WorkProcessor processor = this.workManager.processor;
            synchronized (processor.lock) {
                processor.executionListeners.add(this);
            }
            this.registeredExecutionListener = true;
        }
    }

    /**
     * Every spec that is not ENQUEUED is skipped, and other processes return before anything is
     * queued.
     */
    @Override
    public final void schedule(WorkSpec ... workSpecs) {
        int i;
        if (this.isMainProcess == null) {
            this.isMainProcess = ProcessHelper.isMainProcess(this.context, this.workManager.configuration);
        }
        if (!this.isMainProcess.booleanValue()) {
            WorkLogger.get();
            return;
        }
        this.registerExecutionListenerIfNeeded();
        HashSet<WorkSpec> constrainedSpecs = new HashSet<WorkSpec>();
        HashSet<String> constrainedIds = new HashSet<String>();
        int length = workSpecs.length;
        for (i = 0; i < length; ++i) {
            DelayedWorkTracker tracker;
            WorkSpec workSpec = workSpecs[i];
            long nextRunTime = workSpec.calculateNextRunTime();
            long now = System.currentTimeMillis();
            if (workSpec.state != WorkInfo.State.ENQUEUED) continue;
            if (now < nextRunTime) {
                tracker = this.delayedWorkTracker;
                if (tracker == null) continue;
                // Removing and cancelling any earlier runnable for the same id keeps at most one
                // pending runnable per spec.
                Runnable runnable = tracker.runnables.remove(workSpec.id);
                if (runnable != null) {
                    tracker.scheduler.cancel(runnable);
                }
                DelayedWorkRunnable delayedRunnable = new DelayedWorkRunnable(tracker, workSpec);
                tracker.runnables.put(workSpec.id, delayedRunnable);
                now = System.currentTimeMillis();
                // The delay uses a fresh clock reading; for example, a next run time of 10000 with
                // now at 7500 gives a delay of 2500 ms.
                long delay = workSpec.calculateNextRunTime() - now;
                tracker.scheduler.scheduleWithDelay(delay, delayedRunnable);
                continue;
            }
            if (workSpec.hasConstraints()) {
                // Specs matching this or the next check are neither tracked nor started by this
                // scheduler.
                if (Build.VERSION.SDK_INT >= 23 && workSpec.constraints.OverwritingInputMerger) {
                    WorkLogger.get();
                    (new Object[1])[0] = workSpec;
                    continue;
                }
                if (Build.VERSION.SDK_INT >= 24 && workSpec.constraints.ProtoBufTypeBuilder.native_onBookmarkMouseUpEvent.size() > 0) {
                    WorkLogger.get();
                    (new Object[1])[0] = workSpec;
                    continue;
                }
                // New constrained specs are gathered in local sets first and merged under lock
                // after the loop.
                constrainedSpecs.add(workSpec);
                constrainedIds.add(workSpec.id);
                continue;
            }
            WorkLogger.get();
            (new Object[1])[0] = workSpec.id;
            // Reached only for a spec that is due and has no constraints.
            WorkManagerCore manager = this.workManager;
            String workSpecId = workSpec.id;
            manager.taskExecutor.execute(new StartWorkTask(manager, workSpecId, null));
        }
        synchronized (this.lock) {
            if (!constrainedSpecs.isEmpty()) {
                WorkLogger.get();
                TextUtils.join(",", constrainedIds);
                this.constrainedWorkSpecs.addAll(constrainedSpecs);
                // The tracker gets the whole accumulated set, including specs from earlier calls,
                // not only the new ones.
                this.constraintsTracker.replace(this.constrainedWorkSpecs);
            }
            return;
        }
    }

    @Override
    public final boolean isSchedulingLimited() {
        return false;
    }

    /**
     * Any pending delayed runnable is cancelled before the StopWorkTask is queued;
     * constrainedWorkSpecs is left as is here.
     */
    @Override
    public final void cancel(String workSpecId) {
        if (this.isMainProcess == null) {
            this.isMainProcess = ProcessHelper.isMainProcess(this.context, this.workManager.configuration);
        }
        if (!this.isMainProcess.booleanValue()) {
            WorkLogger.get();
            return;
        }
        this.registerExecutionListenerIfNeeded();
        WorkLogger.get();
        (new Object[1])[0] = workSpecId;
        DelayedWorkTracker tracker = this.delayedWorkTracker;
        if (tracker != null) {
            Runnable runnable = tracker.runnables.remove(workSpecId);
            if (runnable != null) {
                tracker.scheduler.cancel(runnable);
            }
        }
        WorkManagerCore manager = this.workManager;
        manager.taskExecutor.execute(new StopWorkTask(manager, workSpecId, false));
    }

    /**
     * Removes at most the first spec with a matching id. The break stops the iteration right after
     * remove, which keeps the HashSet iterator from being used after a change. The reschedule flag
     * is not read.
     */
    @Override
    public final void onExecuted(String workSpecId, boolean reschedule) {
        synchronized (this.lock) {
            for (WorkSpec workSpec : this.constrainedWorkSpecs) {
                if (!workSpec.id.equals(workSpecId)) continue;
                WorkLogger.get();
                (new Object[1])[0] = workSpecId;
                this.constrainedWorkSpecs.remove(workSpec);
                this.constraintsTracker.replace(this.constrainedWorkSpecs);
                break;
            }
            return;
        }
    }

    /**
     * Each reported id gets its own StartWorkTask.
     */
    @Override
    public final void onConstraintsMet(List<String> list) {
        for (String workSpecId : list) {
            (new Object[1])[0] = workSpecId;
            WorkLogger.get();
            WorkManagerCore manager = this.workManager;
            manager.taskExecutor.execute(new StartWorkTask(manager, workSpecId, null));
        }
    }

    /**
     * Each reported id gets its own StopWorkTask, created with false as its third argument.
     */
    @Override
    public final void onConstraintsNotMet(List<String> list) {
        for (String workSpecId : list) {
            (new Object[1])[0] = workSpecId;
            WorkLogger.get();
            WorkManagerCore manager = this.workManager;
            manager.taskExecutor.execute(new StopWorkTask(manager, workSpecId, false));
        }
    }
}
