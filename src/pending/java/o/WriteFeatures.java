package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class WriteFeatures extends zbue implements zbvy {
  private WriteFeatures() {
    super(TextSettings.DEFAULT_INSTANCE);
  }

  WriteFeatures(byte b) {
    super(TextSettings.DEFAULT_INSTANCE);
  }
}
