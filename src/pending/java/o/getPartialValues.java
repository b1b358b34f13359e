package o;

public final class getPartialValues<T> extends CoroutineScope<T> {
    private bindPreview<? extends T> source;

    public getPartialValues(bindPreview<? extends T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(RequiresOptInLevel<? super T> observer) {
        this.source.subscribe(observer);
    }
}
