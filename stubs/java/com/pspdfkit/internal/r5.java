// Stand-in for the PDF SDK, which no registry serves; the sizes of a contextual toolbar's items
// (48dp square).
package com.pspdfkit.internal;

import android.content.Context;

public final class r5 {
  private final int size;

  public r5(Context context) {
    this.size = Math.round(48 * context.getResources().getDisplayMetrics().density);
  }

  /** The item width. */
  public int b() {
    return size;
  }

  /** The item height. */
  public int c() {
    return size;
  }
}
