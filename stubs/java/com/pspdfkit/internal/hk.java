// Stand-in for the PDF SDK, which no registry serves; the popup toolbar's view: its items in a row, and
// the listener told of a tapped item, the back item and the overflow item. It has no items of its own
// here.
package com.pspdfkit.internal;

import android.content.Context;
import android.widget.LinearLayout;

import o.PopupMenuItem;

public class hk extends LinearLayout {
  /** Told of the items tapped. */
  public interface a {
    void onBackItemClicked();

    void onItemClicked(PopupMenuItem item);

    void onOverflowItemClicked();
  }

  private a listener;
  private boolean showingOverflow;

  public hk(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
  }

  public void setOnPopupToolbarViewItemClickedListener(a listener) {
    this.listener = listener;
  }

  /** Goes back from the overflow items to the main ones. */
  public void b() {
    showingOverflow = false;
  }

  /** Shows the overflow items. */
  public void e() {
    showingOverflow = true;
  }
}
