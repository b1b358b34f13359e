// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code). No video server is
// reached: connect() connects locally and reports it to the listener on the main thread; published
// and subscribed streams are kept in lists. The token stands in for the video server's room: the
// backend stand-in writes it as JSON, {"data": <this connection's data>, "members": [<data of each
// participant in the call>]}, and each member other than this connection arrives as one stream.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Session {
  public interface SessionListener {
    void onConnected(Session session);

    void onDisconnected(Session session);

    void onStreamReceived(Session session, Stream stream);

    void onStreamDropped(Session session, Stream stream);

    void onError(Session session, OpentokError error);
  }

  public interface SignalListener {
    void onSignalReceived(Session session, String type, String data, Connection connection);
  }

  public static class Builder {
    private final Context context;
    private final String apiKey;
    private final String sessionId;

    public Builder(Context context, String apiKey, String sessionId) {
      this.context = context;
      this.apiKey = apiKey;
      this.sessionId = sessionId;
    }

    public Session build() {
      return new Session(context, apiKey, sessionId);
    }
  }

  private final String sessionId;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<PublisherKit> publishers = new ArrayList<>();
  private final List<SubscriberKit> subscribers = new ArrayList<>();
  private SessionListener sessionListener;
  private SignalListener signalListener;
  private Connection connection;

  protected Session(Context context, String apiKey, String sessionId) {
    this.sessionId = sessionId;
  }

  public String getSessionId() {
    return sessionId;
  }

  public Connection getConnection() {
    return connection;
  }

  public void setSessionListener(SessionListener listener) {
    this.sessionListener = listener;
  }

  public void setSignalListener(SignalListener listener) {
    this.signalListener = listener;
  }

  public void connect(String token) {
    handler.post(() -> {
      String data = "";
      JSONArray members = new JSONArray();
      try {
        JSONObject room = new JSONObject(token);
        data = room.optString("data", "");
        members = room.optJSONArray("members") == null ? members : room.getJSONArray("members");
      } catch (JSONException notJson) {
        // Any other token connects to an empty room.
      }
      connection = new Connection(UUID.randomUUID().toString(), data);
      if (sessionListener == null) return;
      sessionListener.onConnected(this);
      for (int i = 0; i < members.length(); i++) {
        String member = members.optString(i);
        if (member.equals(data) || sessionListener == null) continue;
        Connection other = new Connection(UUID.randomUUID().toString(), member);
        sessionListener.onStreamReceived(this, new Stream(UUID.randomUUID().toString(), other, Stream.StreamVideoType.StreamVideoTypeCamera));
      }
    });
  }

  public void disconnect() {
    handler.post(() -> {
      connection = null;
      if (sessionListener != null) {
        sessionListener.onDisconnected(this);
      }
    });
  }

  public void publish(PublisherKit publisher) {
    publishers.add(publisher);
    publisher.stream = new Stream(UUID.randomUUID().toString(), connection, Stream.StreamVideoType.StreamVideoTypeCamera);
  }

  public void unpublish(PublisherKit publisher) {
    publishers.remove(publisher);
    publisher.stream = null;
  }

  public void subscribe(SubscriberKit subscriber) {
    subscribers.add(subscriber);
  }

  public void unsubscribe(SubscriberKit subscriber) {
    subscribers.remove(subscriber);
  }
}
