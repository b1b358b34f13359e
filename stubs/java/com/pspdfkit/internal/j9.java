// Stand-in for the PDF SDK, which no registry serves; the builder of the SDK's internal model, which
// holds no settings here.
package com.pspdfkit.internal;

import o.InternalModel;

public final class j9 implements InternalModel.Builder {
  @Override
  public InternalModel build() {
    return new InternalModel() {
    };
  }
}
