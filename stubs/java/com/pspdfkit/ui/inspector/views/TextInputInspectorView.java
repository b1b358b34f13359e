// Stand-in for the PDF SDK, which no registry serves; the property-inspector row that edits a text
// value. The member with an obfuscated name is the one the app calls: the row's text field, which
// o.FocusRequester focuses.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputInspectorView extends LinearLayout {
  /** The row's text field. */
  public EditText native_onBookmarkMouseUpEvent;

  public TextInputInspectorView(Context context) {
    super(context);
    native_onBookmarkMouseUpEvent = new EditText(context);
    addView(native_onBookmarkMouseUpEvent);
  }
}
