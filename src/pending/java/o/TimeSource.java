package o;

public interface TimeSource {
   /**
    * Packs two values of 48 units each into a single long: the first in the high
    * 32 bits, the second in the low 32 bits.
    */
   default long currentTimeBits() {
      float width = UnitValue.of(48.0F);
      float height = UnitValue.of(48.0F);
      return PackedSize.of((long) Float.floatToIntBits(width) << 32
            | Float.floatToIntBits(height) & 0xffffffffL);
   }

   long getTimeMillis();

   long getNanoTime();

   float getScale();
}
