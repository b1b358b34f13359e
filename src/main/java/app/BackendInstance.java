/*
 * Backend contract with two calls: process maps one EventInternal to another, and send turns a
 * BackendRequest into a BackendResponse.
 */
package app;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.backends.BackendRequest;
import com.google.android.datatransport.runtime.backends.BackendResponse;

import com.google.android.datatransport.runtime.backends.BackendResponse;

public interface BackendInstance {
    EventInternal process(EventInternal event);

    BackendResponse send(BackendRequest request);
}
