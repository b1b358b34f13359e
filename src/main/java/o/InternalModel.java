/*
 * Declares a buildable model whose static factory hands out a new j9 as its builder.
 */
package o;

import com.pspdfkit.internal.j9;

public interface InternalModel extends BuildableModel {

  static InternalModel.Builder create() {
    return new j9();
  }

  /**
   * Narrows build() so builders return this model type.
   */
  interface Builder extends BuildableModel.Builder<InternalModel.Builder> {

    @Override
    InternalModel build();
  }
}
