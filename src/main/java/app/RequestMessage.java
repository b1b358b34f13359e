/*
 * Message type whose single dispatch method zbb answers requests chosen by a numeric code. One
 * shared default instance is passed to zbuk.zbD when the class loads.
 */
package app;

import o.zbuk;
import o.zbvy;

public final class RequestMessage extends zbuk implements zbvy {
   // Message fields are resolved by name at runtime
   private boolean zbh;
   private byte memoizedIsInitialized = 2;
   private DetailMessage zbi;
   public Object zbf;
   private SettingMessage zbk;
   PayloadMessage zbg;
   public int zbd;
   public int zbe = 0;
   public int zbl;
   ExtraMessage zbj;
   public static final RequestMessage DEFAULT_INSTANCE;

   private RequestMessage() {
      super();
   }

   @Override
   public final Object zbb(int method, Object arg1, Object arg2) {
      // Codes shift down by one: 1 returns the stored byte, 3 calls zbuk.zbA, 4 and 5 build a
      // message and a builder, and 6 returns the default instance.
      switch (method - 1) {
      case 0:
         return this.memoizedIsInitialized;
      case 2:
         Object[] objects = {"", "", "", "", "", "", "", "", ""};
         return zbuk.zbA(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new RequestMessage();
      case 4:
         return new RequestMessageBuilder((byte) 0);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         // Code 2 and any unlisted code land here; the byte becomes 1 for a non-null arg1 and 0
         // otherwise, from its starting value of 2.
         this.memoizedIsInitialized = arg1 != null ? (byte) 1 : (byte) 0;
         return null;
      }
   }

   static {
      RequestMessage instance = new RequestMessage();
      DEFAULT_INSTANCE = instance;
      zbuk.zbD(RequestMessage.class, instance);
   }
}
