// Stand-in for the video-session SDK, which no registry serves (the one served version lacks members the code overrides and loads native code).
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {
  public static class Builder {
    private final Context context;
    private String name;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Publisher build() {
      return new Publisher(context, name);
    }
  }

  protected Publisher(Context context, String name) {
    super(context);
  }

  /** There is one camera here, so there is nothing to switch to. */
  public void cycleCamera() {}
}
