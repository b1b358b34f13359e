/*
 * Turns a Boolean into a Future: true posts a StateTask for spec to spec.scheduler and returns its
 * future; false gives an immediate null future.
 */
package o;

public final class TimerMapper implements Mapper {
    public final Timers.Spec spec;

    public TimerMapper(Timers.Spec spec) {
        this.spec = spec;
    }

    @Override
    public final Future apply(final Object expired) {
        final Timers.Spec spec = this.spec;
        // Needs a non-null Boolean; null fails on unboxing.
        if ((Boolean)expired) {
            final Timers.StateTask task = new Timers.StateTask(spec.delayMillis,
                    new TaskListener(spec));
            spec.scheduler.post(task);
            return task.future;
        }
        else {
            return Futures.immediateFuture((Object) null);
        }
    }
}
