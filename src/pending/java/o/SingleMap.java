package o;

public final class SingleMap<T, R> extends UpstreamSingle<T, R> {
    private Mapper<? super T, ? extends R> mapper;

    public SingleMap(Upstream<T> upstream, Mapper<? super T, ? extends R> mapper) {
        super(upstream);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        this.source.subscribe(new MapObserver<>(observer, this.mapper));
    }

    static final class MapObserver<T, R> extends MapObserverBase<T, R> {
        private Mapper<? super T, ? extends R> mapper;

        MapObserver(Observer<? super R> observer, Mapper<? super T, ? extends R> mapper) {
            super(observer);
            this.mapper = mapper;
        }

        @Override
        public final void onNext(T t) {
            // Items arriving after termination are ignored.
            if (!this.done) {
                // In fused mode the upstream only signals that items are queued; null is the
                // wake-up, and values are pulled and mapped in poll().
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                R mapped;
                try {
                    // A null result counts as an error; the exception goes to fail and nothing is
                    // emitted for this item.
                    mapped = Preconditions.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable error) {
                    fail(error);
                    return;
                }
                this.downstream.onNext(mapped);
            }
        }

        @Override
        public final int requestFusion(int i) {
            return fuse(i);
        }

        @Override
        public final R poll() throws Exception {
            Object poll = this.queue.poll();
            if (poll != null) {
                // In fused mode mapping happens at poll time; an empty queue returns null, meaning
                // no item yet.
                return Preconditions.requireNonNull(this.mapper.apply((T) poll), "The mapper function returned a null value.");
            }
            return null;
        }
    }
}
