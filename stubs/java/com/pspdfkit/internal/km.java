// Stand-in for the PDF SDK, which no registry serves; the thumbnail bar's look: page fill colour,
// border colour and thumbnail width and height in pixels.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Color;

public final class km {
  public final int a;
  public final int b;
  public final int c;
  public final int d;

  /** The default look: white pages, a grey border, 32 x 48 dp thumbnails. */
  public km(Context context) {
    float density = context.getResources().getDisplayMetrics().density;
    this.a = Color.WHITE;
    this.b = Color.GRAY;
    this.c = Math.round(32 * density);
    this.d = Math.round(48 * density);
  }
}
