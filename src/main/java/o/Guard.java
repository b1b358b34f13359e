package o;

import java.util.concurrent.atomic.AtomicReference;

/** Guards a resource: the owning thread, and the release when it is let go. */
class Guard {
    private final AtomicReference<Thread> owner = new AtomicReference<>();

    static AtomicReference<Thread> owner(Guard guard) {
        return guard.owner;
    }

    void release() {
    }
}
