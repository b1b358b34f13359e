/*
 * Each call makes one blocking request. It adds every header value, buffers the whole response in
 * memory and returns it together with the status code. The connection is closed in finally even
 * when reading throws.
 */
package o;

import android.net.Uri;
import com.bumptech.glide.load.Options;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** Fetches the uri over HTTP with the given headers and reads the whole body. */
public final class DefaultFetcher implements Fetcher {
    @Override
    public Response fetchResponse(Uri uri, Request request, List<Request> requests, RequestBody body, Map<String, List<String>> headers, Options options, Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            if (headers != null) {
                for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                    // A header with several values is added once per value rather than joined into
                    // one.
                    for (String value : header.getValue()) {
                        connection.addRequestProperty(header.getKey(), value);
                    }
                }
            }
            // getResponseCode sends the request, so all headers have to be added before this
            // point.
            int code = connection.getResponseCode();
            // For codes of 400 and above the body is read from the error stream, so an error
            // response still returns its bytes. That stream can be null, and then the body is
            // empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return new Response(code, out.toByteArray());
        } finally {
            // Runs on success and on IOException alike, so the connection is released either way.
            connection.disconnect();
        }
    }
}
