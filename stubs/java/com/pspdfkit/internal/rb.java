// Stand-in for the PDF SDK, which no registry serves; the builder of the PDF screen's settings, which
// keeps no values here.
package com.pspdfkit.internal;

import android.content.Context;

import o.ScreenState;

public final class rb implements ScreenState.Builder {
  public rb(Context context) {
  }

  @Override
  public ScreenState build() {
    return new ScreenState() {
    };
  }
}
