/*
 * Builder for ProtoMessage that starts from its default instance; the byte parameter is ignored.
 */
package internal;

import o.zbue;
import o.zbvy;

public final class ProtoMessageBuilder extends zbue implements zbvy {
   private ProtoMessageBuilder() {
      super(ProtoMessage.DEFAULT_INSTANCE);
   }

   ProtoMessageBuilder(byte marker) {
      super(ProtoMessage.DEFAULT_INSTANCE);
   }
}
