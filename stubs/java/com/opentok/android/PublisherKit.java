// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code); the local participant's stream, shown in a plain view (no camera or microphone is opened).
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {
  public interface AudioLevelListener {
    void onAudioLevelUpdated(PublisherKit publisher, float audioLevel);
  }

  private final View view;
  private boolean publishAudio = true;
  private boolean publishVideo = true;
  private AudioLevelListener audioLevelListener;
  Stream stream;

  protected PublisherKit(Context context) {
    this.view = new View(context);
  }

  public View getView() {
    return view;
  }

  public Stream getStream() {
    return stream;
  }

  public boolean getPublishAudio() {
    return publishAudio;
  }

  public void setPublishAudio(boolean publishAudio) {
    this.publishAudio = publishAudio;
    if (stream != null) {
      stream.hasAudio = publishAudio;
    }
  }

  public boolean getPublishVideo() {
    return publishVideo;
  }

  public void setPublishVideo(boolean publishVideo) {
    this.publishVideo = publishVideo;
    if (stream != null) {
      stream.hasVideo = publishVideo;
    }
  }

  public void setAudioLevelListener(AudioLevelListener listener) {
    this.audioLevelListener = listener;
  }

  public void onPause() {}
}
