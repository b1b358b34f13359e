// Stand-in for the PDF SDK, which no registry serves; its Rx helper: dispose a subscription if any.
package com.pspdfkit.internal;

import io.reactivex.disposables.Disposable;

public final class em {
  private em() {
  }

  public static void a(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }
}
