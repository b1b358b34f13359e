package o;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

/**
 * Extends zbue, passing SchemaMessage's default instance to every superclass constructor.
 */
public final class SchemaAdapter extends zbue implements zbvy {

  // Both constructors bind to the default message instance.
  private SchemaAdapter() {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }

  SchemaAdapter(byte b) {
    super(SchemaMessage.DEFAULT_INSTANCE);
  }
}
