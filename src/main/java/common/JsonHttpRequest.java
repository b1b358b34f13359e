/*
 * Wraps one URL and a fixed header set for sending JSON requests through the shared OkHttp client
 * from Injection. The constructors build the headers once. The POST methods serialize the body
 * with the shared ObjectMapper and run the call synchronously, while getAsync enqueues the call
 * and hands the result to the given Callback.
 */
package common;

import app.Injection;
import com.prirero.android.domain.data.model.PrireRoEvent;
import com.prirero.android.utils.ObjectMapperFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.nio.charset.CharacterCodingException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonHttpRequest {
    private final boolean flag = false;
    public MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    public String url;

    public Headers headers;

    /**
     * Every public constructor ends here. A null or empty map yields JSON Accept and Content-Type
     * headers; a non-empty map replaces those defaults entirely, so callers who want them must
     * include them.
     */
    private JsonHttpRequest(String url, Map<String, String> headerMap, boolean ignored) {
        this.url = url;
        Headers.Builder builder = new Headers.Builder();
        if (headerMap == null || headerMap.isEmpty()) {
            builder.add("Accept", "application/json");
            builder.add("Content-Type", "application/json");
        } else {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        headers = builder.build();
    }

    public JsonHttpRequest(String url, Map<String, String> headerMap) {
        // Goes through the PrireRoEvent overload, so the remote config event is fetched each time
        // an instance is constructed.
        this(url, headerMap, Injection.INSTANCE.getFirebaseRemoteConfigWrapper().getEvent());
    }

    // The current event is looked up here but not used.
    private JsonHttpRequest(String url, Map<String, String> headerMap, PrireRoEvent event) {
        this(url, headerMap, false);
    }

    public JsonHttpRequest(String url) {
        this(url, null);
    }


    /**
     * Builds the same POST that post would send but does not execute it; pass the result to
     * execute to send it later.
     */
    public final Request buildRequest(Object content) throws IOException {
        byte[] bytes = ObjectMapperFactory.getObjectMapper().writeValueAsBytes(content);
        RequestBody body = RequestBody.create(mediaType, bytes);
        return new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();
    }
    public final Response post(Object content) throws IOException {
        byte[] body = ObjectMapperFactory.getObjectMapper().writeValueAsBytes(content);
        return postBytes(body);
    }
    public final Response postBytes(byte[] bytes) throws IOException {
        RequestBody body = RequestBody.create(mediaType, bytes);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .headers(headers)
                .build();
        // execute blocks the calling thread until the response arrives; OkHttp expects the caller
        // to close the returned Response.
        return Injection.httpClient().newCall(request).execute();
    }
    public final void getAsync(Map<String, String> query, Callback onResponse) throws MalformedURLException,
            CharacterCodingException {
        // UrlUtils.buildUrl merges the query map into the base URL before the request is built.
        Request request = new Request.Builder()
                .url(UrlUtils.buildUrl(url, query))
                .get()
                .headers(headers)
                .build();
        // enqueue returns at once, and OkHttp invokes the Callback on its own dispatcher thread,
        // not the caller's.
        Injection.httpClient().newCall(request).enqueue(onResponse);
    }
    public static Response execute(Request request) throws IOException {
        return Injection.httpClient().newCall(request).execute();
    }
    public final Response get() throws IOException {
        Request request = new Request.Builder()
                .url(UrlUtils.buildUrl(url, null))
                .get()
                .headers(headers)
                .build();
        return Injection.httpClient().newCall(request).execute();
    }

}
