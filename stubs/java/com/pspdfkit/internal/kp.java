// Stand-in for the PDF SDK, which no registry serves; called once a contextual toolbar has let go of
// its controller. The stand-in's toolbars hold nothing else, so there is nothing more to release.
package com.pspdfkit.internal;

public final class kp {
  private kp() {
  }

  public static void a() {
  }
}
