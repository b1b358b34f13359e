/*
 * Sends one HTTP request described by the parameter map on a background task. The url and headers
 * go into a UrlLoader, and the body and method are read before the task starts. Only PUT and POST
 * are supported: PUT uploads either a local file or the body text, and POST sends the body as
 * UTF-8. A status outside 200 to 399, an unsupported method or an I/O error reaches onError, where
 * it is only logged.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import com.prirero.android.api.UrlLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.Injection;
import common.JsonHttpRequest;
import common.Logger;
import support.SimpleAsyncTask;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class HttpReqFunction extends PrireRoFunction {

    protected static final String TAG = HttpReqFunction.class.getSimpleName();

    @Override
    public void execute(final Fragment fragment) {
        // Read on the calling thread; the anonymous task captures these final values.
        final Map<String, Object> params = getParameters();

        final List<Map<String, Map<String, String>>> on =
                (ArrayList<Map<String, Map<String, String>>>) params.get("on");

        final String requestBody = (String) params.get("body");
        // Unchecked casts: a value of another type throws ClassCastException here, before any
        // request starts.
        final Map<String, String> headers = (Map<String, String>) params.get("headers");
        final UrlLoader urlLoader = new UrlLoader((String) params.get("url"), headers);
        final String method = (String) params.get("method");

        new SimpleAsyncTask() {
            @Override
            public void doInBackground() throws Exception {
                final int responseCode;
                // The comparison ignores case, so "put" also matches; a null method fails both
                // checks and ends in the unsupported branch.
                if ("PUT".equalsIgnoreCase(method)) {
                    // A body starting with '@' names a local file to upload
                    if (requestBody != null && !requestBody.isEmpty() && requestBody.charAt(0) == '@') {
                        // Everything after '@' is used as the path, so "@data.json" uploads the
                        // file data.json.
                        File file = new File(requestBody.substring(1));
                        JsonHttpRequest requestSpec = new JsonHttpRequest(urlLoader.url, urlLoader.headers);
                        // The file is sent with the fixed media type database/couchdb, not with
                        // the request spec's media type.
                        RequestBody body = RequestBody.create(MediaType.parse("database/couchdb"), file);
                        Request request = new Request.Builder()
                                .url(requestSpec.url)
                                .put(body)
                                .headers(requestSpec.headers)
                                .build();
                        // try-with-resources closes the response, and with it the connection, once
                        // the code is read.
                        try (Response response = Injection.INSTANCE.getOkHttpClient().newCall(request).execute()) {
                            responseCode = response.code();
                        }

                    } else {
                        // getBytes without a charset uses the platform default, while the POST
                        // branch encodes as UTF-8; a null body sends an empty PUT.
                        byte[] bytes = requestBody != null ? requestBody.getBytes() : new byte[0];
                        JsonHttpRequest requestSpec = new JsonHttpRequest(urlLoader.url, urlLoader.headers);
                        RequestBody body = RequestBody.create(requestSpec.mediaType, bytes);
                        Request request = new Request.Builder()
                                .url(requestSpec.url)
                                .put(body)
                                .headers(requestSpec.headers)
                                .build();
                        try (Response response = Injection.INSTANCE.getOkHttpClient().newCall(request).execute()) {
                            responseCode = response.code();
                        }
                    }

                } else if ("POST".equalsIgnoreCase(method)) {

                    // A null body sends an empty byte array rather than omitting the body.
                    if (requestBody != null) {
                        final byte[] body;
                        body = requestBody.getBytes("UTF-8");
                        try (Response response = new JsonHttpRequest(urlLoader.url, urlLoader.headers).postBytes(body)) {
                            responseCode = response.code();
                        }
                    } else {
                        try (Response response = new JsonHttpRequest(urlLoader.url, urlLoader.headers).postBytes(new byte[0])) {
                            responseCode = response.code();
                        }
                    }
                } else {

                    // A null method yields the message "Unimplemented httpreq op: null".
                    String err = "Unimplemented httpreq op: " + params.get("method");
                    Logger.logError(TAG, err);
                    throw new IllegalArgumentException(err);
                }
                // Both redirect and success codes pass: 204 or 304 succeed, while 404 or 500 throw
                // an IOException that carries the code.
                if (responseCode < 200 || responseCode >= 400) {
                    throw new IOException("Request failed with code " + responseCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged with their cause, and the fragment is not notified.
                Logger.logError(TAG, "Failed with error", e);
            }
        }.execute();
    }
}
