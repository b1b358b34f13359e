/*
 * Supplies a new, unstarted HandlerThread on every get() call, named by ThreadNames.nameFor for
 * the stored id.
 */
package app;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {
    public final int id;

    public HandlerThreadSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object get() {
        int i = this.id;
        HandlerThread handlerThread = new HandlerThread(ThreadNames.nameFor(i));
        return handlerThread;
    }
}
