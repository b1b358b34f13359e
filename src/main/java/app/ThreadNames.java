package app;

/** Names of the threads that HandlerThreadSupplier makes. */
public final class ThreadNames {
    private ThreadNames() {
    }

    /** The name of the thread with the given id. */
    public static String nameFor(int id) {
        return "thread-" + id;
    }
}
