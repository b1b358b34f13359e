// Stand-in for the PDF SDK, which no registry serves; its bitmap pool: hands out bitmaps of a size
// and takes back ones no longer shown (they are simply let go; nothing is reused).
package com.pspdfkit.internal;

import android.graphics.Bitmap;

public final class BitmapPool {
  /** A bitmap of the given size. */
  public Bitmap a(int width, int height) {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
  }

  /** Takes back a bitmap (null is ignored). */
  public void d(Bitmap bitmap) {
  }
}
