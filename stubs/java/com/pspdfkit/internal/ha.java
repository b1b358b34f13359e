// Stand-in for the PDF SDK, which no registry serves; the SDK's builder of a configuration made of many
// parts (o.SessionFactory.Builder). The SDK's parts carry no settings here, so it builds an empty one.
package com.pspdfkit.internal;

import android.content.Context;

import o.SessionFactory;

public class ha implements SessionFactory.Builder {
  private final Context context;

  public ha(Context context) {
    this.context = context;
  }

  @Override
  public SessionFactory build() {
    return new SessionFactory() {};
  }
}
