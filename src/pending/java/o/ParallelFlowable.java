package o;

public abstract class ParallelFlowable<T> {

    /**
     * Parallelism from the number of available CPUs, prefetch from {@link Flowable#bufferSize()}.
     *
     * @param <T>
     *            the value type
     * @param source
     *            the {@link Publisher} to parallelize
     *
     * @return the new ParallelFlowable instance
     */
    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source) {
        // availableProcessors is at least 1, so one rail per CPU always passes the positive check;
        // for example, 8 cores give 8 rails.
        int p = Runtime.getRuntime().availableProcessors();
        int q = Flowable.bufferSize();

        // Arguments are checked here, so bad input fails when the ParallelFlowable is built rather
        // than at subscription.
        ObjectHelper.requireNonNull(source, "source");
        ObjectHelper.verifyPositive(p, "parallelism");
        ObjectHelper.verifyPositive(q, "prefetch");
        return new ParallelFromPublisher<>(source, p, q);
    }

    /**
     * Explicit parallelism, prefetch from {@link Flowable#bufferSize()}.
     *
     * @param <T>
     *            the value type
     * @param source
     *            the {@link Publisher} to parallelize
     * @param parallelism
     *            the number of parallel rails
     *
     * @return the new ParallelFlowable instance
     */
    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source, int parallelism) {
        int q = Flowable.bufferSize();

        ObjectHelper.requireNonNull(source, "source");
        ObjectHelper.verifyPositive(parallelism, "parallelism");
        ObjectHelper.verifyPositive(q, "prefetch");
        return new ParallelFromPublisher<>(source, parallelism, q);
    }

    /**
     * Explicit parallelism and prefetch.
     *
     * @param <T>
     *            the value type
     * @param source
     *            the source Publisher
     * @param parallelism
     *            the number of parallel rails
     * @param prefetch
     *            the number of values to prefetch from the source
     * @return the new ParallelFlowable instance
     */
    public static <T> ParallelFlowable<T> from(Publisher<? extends T> source,
                                          int parallelism, int prefetch) {
        ObjectHelper.requireNonNull(source, "source");
        ObjectHelper.verifyPositive(parallelism, "parallelism");
        ObjectHelper.verifyPositive(prefetch, "prefetch");
        return new ParallelFromPublisher<>(source, parallelism, prefetch);
    }
}
