// Stand-in for the ML document scanner, which no registry serves. No scanner module is installed
// here, so asking for the scan screen fails as it does on a device without the module.
package com.google.mlkit.vision.documentscanner;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public final class GmsDocumentScanning {
  private GmsDocumentScanning() {}

  public static GmsDocumentScanner getClient(GmsDocumentScannerOptions options) {
    return activity -> Tasks.forException(
        new MlKitException("The document scanner module is not available", MlKitException.UNAVAILABLE));
  }
}
