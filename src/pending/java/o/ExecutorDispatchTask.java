/*
 * A task that registers an observer, together with the executor it should be notified on, in the
 * owner's observer map. It then schedules delivery of the owner's current state to that observer
 * on the same executor.
 */
package o;

import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.encoder.EncoderImpl;

import java.util.Map;

public final class ExecutorDispatchTask implements Runnable {

    public final EncoderImpl.BuiltInFictitiousFunctionClassFactory owner;
    public final StateObservable.Observer key;
    public final java.util.concurrent.Executor executor;

    @Override // java.lang.Runnable
    public final void run() {
        EncoderImpl.BuiltInFictitiousFunctionClassFactory owner = this.owner;
        StateObservable.Observer key = this.key;
        java.util.concurrent.Executor executor = this.executor;
        // Register the observer with its executor, then hand it the current state on that executor
        Map observers = owner.effectTypeIsVoIP;
        // Map put replaces any executor already mapped to this observer, so registering the same
        // observer again moves its notifications to the new executor.
        observers.put(key, executor);
        // The state is read on this thread before scheduling, so the observer gets the value seen
        // at registration even if it changes before the executor runs.
        BufferProvider.State state = owner.native_onBookmarkMouseUpEvent;
        executor.execute(() -> EncoderImpl.BuiltInFictitiousFunctionClassFactory.native_onBookmarkMouseUpEvent(key, state));
    }

    public ExecutorDispatchTask(EncoderImpl.BuiltInFictitiousFunctionClassFactory owner, StateObservable.Observer key, java.util.concurrent.Executor executor) {
        this.owner = owner;
        this.key = key;
        this.executor = executor;
    }
}
