// Stand-in for the PDF SDK, which no registry serves; the divider between the rows of a property
// inspector list (the given drawable, or the theme's list divider when none is given).
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class zk extends DividerItemDecoration {
  public zk(Context context, Drawable divider) {
    super(context, VERTICAL);
    if (divider != null) {
      setDrawable(divider);
    }
  }
}
