package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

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
    // Sets stage to 1 and the lowest bit of version, keeping the other bits.
    messageType.stage = 1;
    messageType.version |= 1;
    return this;
  }
}
