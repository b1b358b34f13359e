package o;

/**
 * Runs the tasks of threads made by a WrappingThreadFactory.
 */
final class ThreadTasks {
    private ThreadTasks() {
    }

    static void runTask(Runnable runnable) {
        runnable.run();
    }
}
