/*
 * Builds a BlockData from its default instance; setStage returns the same builder, so calls can be
 * chained.
 */
package o;

import o.zbue;
import o.zbvy;

public final class BlockDataBuilder extends zbue implements zbvy {
  private BlockDataBuilder() {
    super(BlockData.DEFAULT_INSTANCE);
  }

  BlockDataBuilder(byte b) {
    super(BlockData.DEFAULT_INSTANCE);
  }

  public final BlockDataBuilder setStage() {
    zbn();
    BlockData messageType = (BlockData) this.zba;
    messageType.stage = 1;
    // Sets bit 0 of version and keeps its other bits unchanged.
    messageType.version |= 1;
    return this;
  }
}
