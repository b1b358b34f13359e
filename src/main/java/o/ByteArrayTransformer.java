/*
 * Creates a new ByteArraySource for each Source.Params call, passing along the same byte array and
 * endpoint. The public constructor passes a null endpoint, and every instance is marked valid.
 */
package o;

public final class ByteArrayTransformer implements Source.Factory {
   private final byte[] bytes;
   private final Endpoint endpoint;
   private final boolean isValid;

   public ByteArrayTransformer(byte[] bytes) {
      this(bytes, (Endpoint)null);
   }

   private ByteArrayTransformer(byte[] bytes, Endpoint endpoint) {
      this.bytes = bytes;
      this.endpoint = endpoint;
      this.isValid = true;
   }

   @Override
   public final Source create(Source.Params params) {
      return new ByteArraySource(params, this.bytes, this.endpoint, this.isValid);
   }
}
