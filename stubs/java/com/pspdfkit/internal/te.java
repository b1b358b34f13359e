// Stand-in for the PDF SDK, which no registry serves; a helper an item provider makes from its
// context. The stand-in draws nothing, so it only keeps the context.
package com.pspdfkit.internal;

import android.content.Context;

public final class te {
  private final Context context;

  public te(Context context) {
    this.context = context;
  }
}
