// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code); a participant's connection: its id and the data the server attached to it.
package com.opentok.android;

public class Connection {
  private final String connectionId;
  private final String data;

  Connection(String connectionId, String data) {
    this.connectionId = connectionId;
    this.data = data;
  }

  public String getConnectionId() {
    return connectionId;
  }

  public String getData() {
    return data;
  }
}
