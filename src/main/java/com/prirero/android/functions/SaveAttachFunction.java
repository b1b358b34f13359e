/*
 * Runs a three-request sequence on a background task: it reads the document, writes back the
 * merged version, and then uploads the file against the revision the write returned. One
 * RenderValues instance is shared by the requests, the body templates and the event targets. As a
 * result, response data such as the status code and body can be referenced when rendering merged
 * values and event URIs. When the task finishes, the success or failure callback runs the matching
 * event targets as new functions on the same fragment.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prirero.android.utils.ObjectMapperFactory;
import com.prirero.android.utils.RenderValues;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.Injection;
import common.AppLogger;
import common.Logger;
import common.MainApplication;
import common.TemplateRenderer;
import o.ModalBottomSheetValue;
import support.SimpleAsyncTask;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SaveAttachFunction extends PrireRoFunction {
  protected static final String TAG = "SaveAttachFunction";
  protected static final MainApplication mApp = MainApplication.getInstance();

  /**
   * Loads the JSON doc at "url", merges the "body" entries into it and PUTs it back,
   * then PUTs the file at "attach.filepath" as the attachment "attach.name" of the new
   * revision. Afterwards runs the targets of the "on" events named "success" or "failure".
   */

  @Override
  public void execute(final Fragment f) {
    AppLogger.logDebug("[Couch removal] - execute");
    // Created outside the task so that doInBackground, onError and the event rendering all read
    // and write the same values.
    final RenderValues rv = new RenderValues();
    final Map<String, Object> params = getParameters();

    // Rendered once, before any response exists, and reused as the base of all three request URLs.
    final String url = TemplateRenderer.render((String) params.get("url"), rv);
    final Map<String, String> headers = (Map<String, String>) params.get("headers");
    final Map<String, String> body = (Map<String, String>) params.get("body");
    final Map<String, String> attach = (Map<String, String>) params.get("attach");
    final List<Map<String, String>> events = (List<Map<String, String>>) params.get("on");

    new SimpleAsyncTask() {
      @Override
      public void doInBackground() throws Exception {
        ObjectMapper o = ObjectMapperFactory.create();
        OkHttpClient client = Injection.INSTANCE.getOkHttpClient();
        Map<String, Object> sentHeaders = new HashMap<>();
        Headers.Builder hb = new Headers.Builder();
        if (headers != null) {
          for (Map.Entry<String, String> header : headers.entrySet()) {
            String headerKey = TemplateRenderer.render(header.getKey(), rv);
            String headerValue = TemplateRenderer.render(header.getValue(), rv);
            sentHeaders.put(headerKey, headerValue);
            hb.add(headerKey, headerValue);
          }
        }

        URL remoteUrl = new URL(url);
        // The same header set, including this Content-Type, is sent with the GET and with both PUT
        // requests.
        hb.add("Content-Type", "application/json");
        Headers requestHeaders = hb.build();
        Request.Builder rb = new Request.Builder()
            .url(remoteUrl)
            .headers(requestHeaders)
            .get();

        Request r = rb.build();
        Response response = client.newCall(r).execute();

        String responseBody = response.body().string();
        int statusCode = response.code();
        Map<String, String> returnedHeaders = new HashMap<>();
        for (String n : response.headers().names()) {
          returnedHeaders.put(n, response.header(n));
        }

        rv.put("status_code", statusCode);
        rv.put("localized_status_code", response.message());
        rv.put("headers", returnedHeaders);
        rv.put("body", responseBody);

        Map<String, String> receivedBody;
        // A 2xx or 3xx response becomes the base document. Any other status stores the body under
        // "error" and starts from an empty map, so a 404 leads to a PUT containing only the "body"
        // entries.
        if (statusCode >= 200 && statusCode < 400) {
          receivedBody = o.readValue(responseBody, Map.class);
        } else {
          rv.put("error", responseBody);
          receivedBody = new HashMap<>();
        }

        // Values are rendered after rv holds the GET result, so templates can use it; rendered
        // keys replace existing fields with the same name.
        if (body != null) {
          for (Map.Entry<String, String> e : body.entrySet()) {
            receivedBody.put(
                TemplateRenderer.render(e.getKey(), rv),
                TemplateRenderer.render(e.getValue(), rv));
          }
        }

        String bodyStr = o.writeValueAsString(receivedBody);
        Request.Builder rbPut = new Request.Builder()
            .url(url)
            .headers(requestHeaders)
            .put(RequestBody.create(MediaType.parse("application/json"), bodyStr));
        Request rPut = rbPut.build();
        Response resultPut = client.newCall(rPut).execute();
        int statusCodePut = resultPut.code();
        Map<String, Object> rb2;

        // A status outside 200–399 closes the response and throws, which routes to onError and the
        // "failure" events before any attachment upload.
        if ((statusCodePut < 200 || statusCodePut >= 400)) {
          resultPut.close();
          throw new Exception("Failed to PUT doc: " + statusCodePut + ", remote url: " + remoteUrl);
        }
        rb2 = o.readValue(resultPut.body().byteStream(), Map.class);
        // The PUT reply must contain a boolean "ok"; the returned "rev" is required for the
        // attachment URL.
        boolean ok = (boolean) rb2.get("ok");
        if (!ok) {
          throw new Exception("Server replied non-ok status");
        }

        String returnedRev = (String) rb2.get("rev");
        // Example: with base URL U, name "photo.jpg" and rev "2-a", the upload goes to U +
        // "/photo.jpg?rev=2-a".
        String newUpdatedUrl = url + "/" + attach.get("name") + "?rev=" + returnedRev;
        String filepath = attach.get("filepath");
        Request.Builder rbPutAttach = new Request.Builder()
            .url(newUpdatedUrl)
            .headers(requestHeaders)
            .put(RequestBody.create(MediaType.parse("image/jpeg"), new File(filepath)));
        Request rPutAttach = rbPutAttach.build();
        Response resultPutAttach = client.newCall(rPutAttach).execute();

        int statusCodePutAttach = resultPutAttach.code();
        resultPutAttach.close();

        if ((statusCodePutAttach < 200 || statusCodePutAttach >= 400)) {
          throw new Exception("Failed to PUT attachment: " + statusCodePutAttach + ", remote url: " + newUpdatedUrl);
        }
      }

      @Override
      public void onError(Throwable e) {
        Logger.logError(SaveAttachFunction.TAG, "Unable to save attachment", e);
        rv.put("error", e.getMessage());
        executeEvents("failure");
      }

      @Override
      public void onSuccess() {
        executeEvents("success");
      }

      // Scans the "on" list in order and runs every entry whose "event" matches
      // case-insensitively, not only the first one. Each target is rendered with rv, parsed,
      // turned into a function and executed on the original fragment.
      protected void executeEvents(String event) {
        RenderValues rv2 = rv;
        for (Map<String, String> eventElement : events) {
          String resultEventName = (String) eventElement.get("event");
          if (resultEventName == null || !resultEventName.equalsIgnoreCase(event)) continue;
          ModalBottomSheetValue resultEventTargetUri = ModalBottomSheetValue.parse(TemplateRenderer.render((String) eventElement.get("target"), rv2));
          resultEventTargetUri.toFunction().execute(f);
        }
      }
    }.execute();
  }
}
