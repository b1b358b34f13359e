// Stand-in for the PDF SDK, which no registry serves; the builder of the stamp picker's settings. The
// app offers no stamps, so the picker gets none.
package com.pspdfkit.internal;

import android.content.Context;

import app.StampPickerSettings;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.Collections;
import java.util.List;

public final class io_2 implements StampPickerSettings.Builder {
  public io_2(Context context) {
  }

  @Override
  public StampPickerSettings build() {
    return new StampPickerSettings() {
      @Override
      public List<StampPickerItem> getStampsForPicker() {
        return Collections.emptyList();
      }
    };
  }
}
