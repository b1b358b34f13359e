// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.utils;

import android.util.Log;

/** Logs to Logcat; the message is a format string for the arguments. */
public final class PdfLog {
  private PdfLog() {}

  public static void d(String tag, String message, Object... args) {
    Log.d(tag, String.format(message, args));
  }

  public static void d(String tag, Throwable throwable, String message, Object... args) {
    Log.d(tag, String.format(message, args), throwable);
  }

  public static void w(String tag, String message, Object... args) {
    Log.w(tag, String.format(message, args));
  }

  public static void w(String tag, Throwable throwable, String message, Object... args) {
    Log.w(tag, String.format(message, args), throwable);
  }

  public static void e(String tag, String message, Object... args) {
    Log.e(tag, String.format(message, args));
  }

  public static void e(String tag, Throwable throwable, String message, Object... args) {
    Log.e(tag, String.format(message, args), throwable);
  }
}
