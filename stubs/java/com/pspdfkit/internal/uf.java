// Stand-in for the PDF SDK, which no registry serves; its global state: the application context it
// was initialised with (the stand-in is never initialised, so there is none).
package com.pspdfkit.internal;

import android.content.Context;

public final class uf {
  private uf() {
  }

  /** The application context the SDK was initialised with, or null. */
  public static Context e() {
    return null;
  }

  private static final t SCHEDULERS = new t();

  /** The SDK's schedulers. */
  public static t u() {
    return SCHEDULERS;
  }
}
