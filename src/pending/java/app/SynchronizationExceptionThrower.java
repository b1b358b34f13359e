/*
 * Mapper that never returns normally: it casts its argument to Throwable and throws a
 * SynchronizationException with that Throwable as the cause.
 */
package app;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class SynchronizationExceptionThrower implements LockRetry.Mapper {
    @Override
    public final Object map(Object obj) {
        Throwable th = (Throwable) obj;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
    }
}
