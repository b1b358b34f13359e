// Stand-in for the PDF SDK, which no registry serves; its argument check: a named argument must not
// be null.
package com.pspdfkit.internal;

public final class ik {
  private ik() {
  }

  public static void a(Object value, String name) {
    if (value == null) {
      throw new NullPointerException(name + " may not be null.");
    }
  }

  /** Checks a state: throws IllegalStateException with the message when the condition is false. */
  public static void b(boolean condition, String message) {
    if (!condition) {
      throw new IllegalStateException(message);
    }
  }

  /** The same check with the message to give when the argument is null. */
  public static void a(Object value, String name, String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }
}
