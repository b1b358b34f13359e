package internal;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferences {
    // Sets the value only while the reference still holds null; the expected argument is not used.
    public static boolean setIfAbsent(AtomicReference reference, Object expected, Object value) {
        // Retries while the reference still reads null; once any value is present, returns false.
        do {
            if(reference.compareAndSet(null, value)) {
                return true;
            }
        } while(reference.get() == null);

        return false;
    }
}
