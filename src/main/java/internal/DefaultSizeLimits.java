/*
 * Fixed size limits: a 1 MiB maximum that also serves as the threshold, and a current byte count
 * that is never assigned, so it stays zero.
 */
package internal;

public final class DefaultSizeLimits implements SizeLimits {
   // 1 MiB
   private long maxBytes = 1048576L;
   private long currentBytes;

   @Override
   public final long getMaxBytes() {
      return this.maxBytes;
   }

   @Override
   public final long getThresholdBytes() {
      return this.maxBytes;
   }

   @Override
   public final long getCurrentBytes() {
      return this.currentBytes;
   }
}
