package internal;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbue;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class ProtoMessageBuilder extends zbue implements zbvy {
   /**
    * Both constructors start from ProtoMessage.DEFAULT_INSTANCE.
    */
   private ProtoMessageBuilder() {
      super(ProtoMessage.DEFAULT_INSTANCE);
   }

   ProtoMessageBuilder(byte marker) {
      super(ProtoMessage.DEFAULT_INSTANCE);
   }
}
