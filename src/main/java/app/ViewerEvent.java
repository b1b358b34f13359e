package app;

/** The base of the document viewer's events. */
public abstract class ViewerEvent {
    protected ViewerEvent(Object marker) {
    }
}
