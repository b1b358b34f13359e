// Stand-in for the PDF SDK, which no registry serves; the annotation property inspector: a scroll view
// over the container of its rows. The members with obfuscated names are the ones its callbacks read.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class PropertyInspector extends FrameLayout {
  /** The scroll view of the rows. */
  public final NestedScrollView ProtoBufTypeBuilder;
  /** The container of the rows. */
  public final LinearLayout effectTypeIsVoIP;

  public PropertyInspector(Context context) {
    super(context);
    ProtoBufTypeBuilder = new NestedScrollView(context);
    effectTypeIsVoIP = new LinearLayout(context);
    effectTypeIsVoIP.setOrientation(LinearLayout.VERTICAL);
    ProtoBufTypeBuilder.addView(effectTypeIsVoIP);
    addView(ProtoBufTypeBuilder);
  }
}
