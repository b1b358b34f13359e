/*
 * Stream of U built from a source of T and a mapper. Each subscription wraps the downstream
 * observer in a MappingObserver that carries the mapper, then subscribes that wrapper to source.
 */
package app;

public final class MappedEventStream<T, U> extends EventStream<U> {
    private EventSource<T> source;
    private Mapper<? super T, ? extends U> mapper;

    public MappedEventStream(EventSource<T> source, Mapper<? super T, ? extends U> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(EventObserver<? super U> observer) {
        this.source.subscribe(new MappingOperator.MappingObserver<>(observer, this.mapper));
    }
}
