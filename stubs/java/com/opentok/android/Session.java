// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code). No video server is
// reached: connect() connects locally and reports it to the listener on the main thread; published
// and subscribed streams are kept in lists.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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
      connection = new Connection(UUID.randomUUID().toString(), "");
      if (sessionListener != null) {
        sessionListener.onConnected(this);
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
