package app;

import com.google.android.datatransport.runtime.backends.BackendResponse;

/**
 * process maps one Event to another; send returns a BackendResponse for a Request.
 */
public interface BackendInstance {
    Event process(Event event);

    BackendResponse send(Request request);
}
