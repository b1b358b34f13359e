// Stand-in for the PDF SDK, which no registry serves; its bitmap-to-data helper: a bitmap becomes
// a PNG file the native core can read.
package com.pspdfkit.internal;

import android.graphics.Bitmap;

import com.pspdfkit.internal.jni.NativeDataDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class b6 {
  private b6() {
  }

  public static NativeDataDescriptor createNativeDataDescriptor(Bitmap bitmap) {
    try {
      File file = File.createTempFile("pattern", ".png");
      try (OutputStream out = new FileOutputStream(file)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      return new NativeDataDescriptor(file.getPath());
    } catch (IOException e) {
      throw new IllegalStateException("Couldn't write the bitmap.", e);
    }
  }
}
