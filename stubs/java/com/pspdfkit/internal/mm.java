// Stand-in for the PDF SDK, which no registry serves; the look of selection overlays: fill and border
// colours, border width, corner radius, padding, and the handles' radius, colours and border width
// (the theme's accent colour, sizes in dp).
package com.pspdfkit.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public class mm {
  public final int a;
  public final int b;
  public final float c;
  public final float d;
  public final float e;
  public final float f;
  public final int g;
  public final int h;
  public final float i;

  public mm(Context context) {
    float density = context.getResources().getDisplayMetrics().density;
    TypedArray array = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
    int accent = array.getColor(0, Color.rgb(0x21, 0x96, 0xF3));
    array.recycle();
    a = (accent & 0x00FFFFFF) | 0x33000000;
    b = accent;
    c = 2 * density;
    d = 4 * density;
    e = 4 * density;
    f = 6 * density;
    g = Color.WHITE;
    h = accent;
    i = 2 * density;
  }
}
