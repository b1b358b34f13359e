// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code); a stream is described by its id, connection, kind and whether it carries audio and video.
package com.opentok.android;

public class Stream {
  public enum StreamVideoType {
    StreamVideoTypeCamera,
    StreamVideoTypeScreen,
  }

  private final String streamId;
  private final Connection connection;
  private final StreamVideoType streamVideoType;
  boolean hasAudio = true;
  boolean hasVideo = true;

  Stream(String streamId, Connection connection, StreamVideoType streamVideoType) {
    this.streamId = streamId;
    this.connection = connection;
    this.streamVideoType = streamVideoType;
  }

  public String getStreamId() {
    return streamId;
  }

  public Connection getConnection() {
    return connection;
  }

  public StreamVideoType getStreamVideoType() {
    return streamVideoType;
  }

  public boolean hasAudio() {
    return hasAudio;
  }

  public boolean hasVideo() {
    return hasVideo;
  }
}
