/*
 * Declares one operation that fetches a response for a URI and request, plus a shared default
 * instance.
 */
package o;

import android.net.Uri;
import com.bumptech.glide.load.Options;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface Fetcher {
    public static final Fetcher DEFAULT = new DefaultFetcher();

    /**
     * Failures surface as IOException, which every caller must handle or declare.
     */
    public Response fetchResponse(Uri uri, Request request, List<Request> requests, RequestBody body, Map<String, List<String>> headers, Options options, Listener listener) throws IOException;
}
