// Stand-in for the PDF SDK, which no registry serves; the property inspector's theme: the colour its
// previews are drawn in (the theme's text colour).
package com.pspdfkit.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class pk {
  private final int previewColor;

  private pk(int previewColor) {
    this.previewColor = previewColor;
  }

  public static pk a(Context context) {
    TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
    int color = array.getColor(0, Color.BLACK);
    array.recycle();
    return new pk(color);
  }

  /** The colour previews are drawn in. */
  public int a() {
    return previewColor;
  }
}
