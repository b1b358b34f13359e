// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code).
package com.opentok.android;

public class OpentokError {
  private final String message;

  public OpentokError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "OpentokError: " + message;
  }
}
