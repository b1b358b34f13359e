// Stand-in for the PDF SDK, which no registry serves; a text watcher that only needs afterTextChanged.
package com.pspdfkit.internal;

import android.text.TextWatcher;

public abstract class un implements TextWatcher {
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
