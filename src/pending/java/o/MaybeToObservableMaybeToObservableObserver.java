package o;

public final class MaybeToObservableMaybeToObservableObserver implements Runnable {
    public final String text;
    public final ParameterHandlerTag.native_onBookmarkMouseUpEvent event;

    public MaybeToObservableMaybeToObservableObserver(ParameterHandlerTag.native_onBookmarkMouseUpEvent event, String text) {
        this.event = event;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Resolves from the event's field on every run, then passes the stored text.
        slice_ZRhS8yI.effectTypeIsVoIP(this.event.native_onBookmarkMouseUpEvent)
                .BuiltInFictitiousFunctionClassFactory(this.text);
    }
}
