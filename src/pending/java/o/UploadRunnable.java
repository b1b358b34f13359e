/*
 * Runs one upload attempt for a backend's stored events. It cleans up the event store, then hands
 * off to a no-network section if nothing is connected. Otherwise it loads pending events in
 * batches, sends each batch to the backend and passes the result to completion or failure
 * sections. All store access goes through the uploader's guard as critical sections. Transient
 * failures and synchronization errors reschedule the work with the next attempt number, and
 * onFinished runs after every path.
 */
package o;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.Iterator;

public final class UploadRunnable implements Runnable {
    private Uploader uploader;
    private UploadContext persistedEvent;
    private int attemptNumber;
    private Runnable onFinished;


    @Override // java.lang.Runnable
    public final void run() {
        Uploader uploader = this.uploader;
        UploadContext persistedEvent = this.persistedEvent;
        int attemptNumber = this.attemptNumber;
        Runnable runnable = this.onFinished;
        try {
            uploader.guard.runCriticalSection(uploader.eventStore::cleanUp);
            // The "connectivity" service is the ConnectivityManager; a null active network is
            // treated the same as a disconnected one.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                uploader.guard.runCriticalSection(new NoNetworkSection(uploader, persistedEvent, attemptNumber));
            }
            else {
                TransportBackend backend = uploader.backendRegistry.get(persistedEvent.getBackendName());
                long n = 0L;
                // The loop continues while the guard reports pending events, and n keeps the
                // largest wait the backend has asked for.
                while ((Boolean) uploader.guard.runCriticalSection(new HasPendingEventsSection(uploader, persistedEvent))) {
                    final Iterable iterable = (Iterable) uploader.guard.runCriticalSection(new LoadEventsSection(uploader, persistedEvent));
                    // An empty batch ends the attempt at once; the finally block still runs
                    // onFinished, but FinishUploadSection is skipped.
                    if (!iterable.iterator().hasNext()) {
                        return;
                    }
                    BackendResponse backendResponse;
                    // With no registered backend, the batch gets a local fatal response, so it is
                    // completed below and not retried.
                    if (backend == null) {
                        (new Object[1])[0] = persistedEvent;
                        backendResponse = new SimpleBackendResponse(BackendResponse.Status.FATAL_ERROR, -1L);
                    }
                    else {
                        final ArrayList<TransportEvent> list = new ArrayList<TransportEvent>();
                        final Iterator<Object> iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            list.add(((StoredEvent) iterator.next()).getEvent());
                        }
                        backendResponse = backend.send(new UploadRequest.Builder().setEvents(list).setExtras(persistedEvent.getExtras()).build());
                    }
                    // A transient error passes the batch and the current wait to the failure
                    // section, reschedules with the next attempt and leaves the loop.
                    if (backendResponse.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
                        uploader.guard.runCriticalSection(new TransientFailureSection(uploader, iterable, persistedEvent, n));
                        uploader.workScheduler.schedule(persistedEvent, attemptNumber + 1, true);
                        return;
                    }
                    uploader.guard.runCriticalSection(new CompleteEventsSection(uploader, iterable));
                    // Non-OK statuses skip the wait update, so a fatal response never raises n.
                    if (backendResponse.getStatus() != BackendResponse.Status.OK) {
                        continue;
                    }
                    // For example, waits of 0, 500 and 200 across three OK batches leave n at 500.
                    n = Math.max(n, backendResponse.getNextRequestWaitMillis());
                }
                uploader.guard.runCriticalSection(new FinishUploadSection(uploader, persistedEvent, n));
            }
        }
        catch (SynchronizationException ex) {
            // A failed critical section reschedules with attemptNumber + 1 through the
            // two-argument schedule overload.
            uploader.workScheduler.schedule(persistedEvent, attemptNumber + 1);
        }
        finally {
            // This runs on both return and exception paths, so the caller is notified however the
            // attempt ends.
            runnable.run();
        }
    }

    public UploadRunnable(Uploader uploader, UploadContext persistedEvent, int attemptNumber, Runnable onFinished) {
        this.uploader = uploader;
        this.persistedEvent = persistedEvent;
        this.attemptNumber = attemptNumber;
        this.onFinished = onFinished;
    }
}
