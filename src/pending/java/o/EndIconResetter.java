/*
 * Sets the layout's end icon to the given drawable and clears its click and long-click listeners
 * when initialize runs.
 */
package o;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconResetter extends EndIconHandler {
  public EndIconResetter(TextInputLayout layout, int endIcon) {
    super(layout, endIcon);
  }
  
  @Override
  final void initialize() {
    textInputLayout.setEndIconDrawable(endIcon);
    textInputLayout.setEndIconOnClickListener(null);
    textInputLayout.setEndIconOnLongClickListener(null);
  }
}
