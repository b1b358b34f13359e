// Stand-in for the PDF SDK, which no registry serves; its global state: the application context it
// was initialised with (the stand-in is never initialised, so there is none), its id source,
// its licence (none) and its main thread.
package com.pspdfkit.internal;

import android.content.Context;

public final class uf {
  private uf() {
  }

  /** The application context the SDK was initialised with, or null. */
  public static Context e() {
    return null;
  }

  private static final tk ID_SOURCE = new tk();

  /** The SDK's source of new ids. */
  public static Object v() {
    return ID_SOURCE;
  }

  private static final LicenseFeatures LICENSE = new LicenseFeatures();

  /** The features of the SDK's licence. */
  public static LicenseFeatures j() {
    return LICENSE;
  }

  private static t mainThread;

  /** The main thread and the SDK's schedulers. */
  public static synchronized t u() {
    if (mainThread == null) {
      mainThread = new t();
    }
    return mainThread;
  }

  private static final AnnotationClipboardRules CLIPBOARD_RULES = new AnnotationClipboardRules();

  /** Which annotations may be copied to the SDK's clipboard. */
  public static AnnotationClipboardRules d() {
    return CLIPBOARD_RULES;
  }

  private static final AnalyticsClient ANALYTICS = new AnalyticsClient();

  /** The SDK's usage analytics (nothing is sent). */
  public static AnalyticsClient c() {
    return ANALYTICS;
  }

  private static final BitmapPool BITMAPS = new BitmapPool();

  /** The SDK's bitmap pool. */
  public static BitmapPool h() {
    return BITMAPS;
  }
}
