// Stand-in for the PDF SDK, which no registry serves; the builder of an annotation configuration
// (o.LockProperties), which holds no settings here.
package com.pspdfkit.internal;

import o.LockProperties;

public final class g9 implements LockProperties.Builder {
  @Override
  public LockProperties build() {
    return new LockProperties() {
    };
  }
}
