/*
 * Captures a dispatcher, request, row entry and callback in final fields so that one dispatch call
 * can run later as a Runnable. When run is called, only the request's target is passed to
 * dispatch, not the whole request.
 */
package app;

public final class DispatchTask implements Runnable {
    public final Dispatcher.Request request;
    public final Dispatcher dispatcher;
    public final RowInfo.Entry entry;
    public final AsyncCallback callback;

    @Override
    public final void run() {
        this.dispatcher.dispatch(this.request.target, this.entry, this.callback);
    }

    public DispatchTask(Dispatcher.Request request, Dispatcher dispatcher, RowInfo.Entry entry, AsyncCallback callback) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.entry = entry;
        this.callback = callback;
    }
}
