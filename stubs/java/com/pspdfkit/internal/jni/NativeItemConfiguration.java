// Stand-in for the PDF SDK's native core, which no registry serves; content merged onto a new
// page: an image or a page of another document, its transform, z position and visibility.
package com.pspdfkit.internal.jni;

import android.graphics.Matrix;

public class NativeItemConfiguration {
  private final NativeDataDescriptor image;
  private final NativeDataDescriptor document;
  private final int pageIndex;
  private final Matrix transform;
  private final NativeItemZPosition zPosition;
  private final boolean visible;

  public NativeItemConfiguration(NativeDataDescriptor image, NativeDataDescriptor document, int pageIndex,
      Matrix transform, NativeItemZPosition zPosition, boolean visible) {
    this.image = image;
    this.document = document;
    this.pageIndex = pageIndex;
    this.transform = transform;
    this.zPosition = zPosition;
    this.visible = visible;
  }
}
