// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code); a remote participant's stream, shown in a plain view.
package com.opentok.android;

import android.content.Context;
import android.view.View;

/**
 * Stores its listeners but never calls them and shows only a blank plain view in this stub, unlike
 * the video SDK's subscriber, which reports connection, stream and video events to its listeners
 * and renders the remote video.
 */
public class SubscriberKit {
  public interface SubscriberListener {
    void onConnected(SubscriberKit subscriber);

    void onDisconnected(SubscriberKit subscriber);

    void onError(SubscriberKit subscriber, OpentokError error);
  }

  public interface StreamListener {
    void onConnected(SubscriberKit subscriber);

    void onDisconnected(SubscriberKit subscriber);

    void onReconnected(SubscriberKit subscriber);

    default void onAudioEnabled(SubscriberKit subscriber) {}

    default void onAudioDisabled(SubscriberKit subscriber) {}
  }

  public interface AudioLevelListener {
    void onAudioLevelUpdated(SubscriberKit subscriber, float audioLevel);
  }

  public interface VideoListener {
    void onVideoDataReceived(SubscriberKit subscriber);

    void onVideoDisabled(SubscriberKit subscriber, String reason);

    void onVideoEnabled(SubscriberKit subscriber, String reason);

    void onVideoDisableWarning(SubscriberKit subscriber);

    void onVideoDisableWarningLifted(SubscriberKit subscriber);
  }

  private final Stream stream;
  private final View view;
  private SubscriberListener subscriberListener;
  private StreamListener streamListener;
  private AudioLevelListener audioLevelListener;
  private VideoListener videoListener;

  protected SubscriberKit(Context context, Stream stream) {
    this.stream = stream;
    this.view = new View(context);
  }

  public Stream getStream() {
    return stream;
  }

  public View getView() {
    return view;
  }

  public void setSubscriberListener(SubscriberListener listener) {
    this.subscriberListener = listener;
  }

  public void setStreamListener(StreamListener listener) {
    this.streamListener = listener;
  }

  public void setAudioLevelListener(AudioLevelListener listener) {
    this.audioLevelListener = listener;
  }

  public void setVideoListener(VideoListener listener) {
    this.videoListener = listener;
  }

  public void onPause() {}
}
