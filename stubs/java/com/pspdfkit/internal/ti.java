// Stand-in for the PDF SDK, which no registry serves; its page renderer. There is no renderer
// here, so a render fails (callers keep their placeholder).
package com.pspdfkit.internal;

import android.graphics.Bitmap;

import io.reactivex.Single;

public final class ti {
  private ti() {
  }

  public static Single<Bitmap> a(la request) {
    return Single.error(new UnsupportedOperationException("the PDF SDK stand-in renders no pages"));
  }
}
