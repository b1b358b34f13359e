/*
 * Calls AnnotationChangeListener.notifyChanged with the listener it was constructed with whenever
 * an RxJava source emits, ignoring the emitted item.
 */
package o;

public final class AnnotationChangeConsumer implements io.reactivex.functions.Consumer {
    private AnnotationChangeListener listener;

    public AnnotationChangeConsumer(AnnotationChangeListener annotationChangeListener) {
        this.listener = annotationChangeListener;
    }

    @Override
    public final void accept(Object obj) {
        AnnotationChangeListener.notifyChanged(this.listener);
    }
}
