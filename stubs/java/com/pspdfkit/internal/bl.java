// Stand-in for the PDF SDK, which no registry serves; the builder of a configuration made of many parts
// (app.CycleFactory.Builder). Its parts carry no settings here, so it builds an empty one.
package com.pspdfkit.internal;

import android.content.Context;

import app.CycleFactory;

public class bl implements CycleFactory.Builder {
  private final Context context;

  public bl(Context context) {
    this.context = context;
  }

  @Override
  public CycleFactory build() {
    return new CycleFactory() {};
  }
}
