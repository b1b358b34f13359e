/*
 * When run, delivers the stored text to the dispatcher's listener, after requiring that listener
 * to be non-null.
 */
package o;

public final class MaybeToObservableMaybeToObservableObserver implements Runnable {
    public final String text;
    public final ParameterHandlerTag.Dispatcher event;

    public MaybeToObservableMaybeToObservableObserver(ParameterHandlerTag.Dispatcher event, String text) {
        this.event = event;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NullChecks.nonNull(this.event.listener)
                .onText(this.text);
    }
}
