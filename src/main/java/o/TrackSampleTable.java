/*
 * Sample table for one track, held as parallel arrays indexed by sample number, whose lengths are
 * checked on construction. Both lookups binary-search the timestamps, then step backward or
 * forward to the nearest sample whose flag value has its lowest bit set.
 */
package o;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.mp4.Track;

final class TrackSampleTable {
    public final Track track;
    public final long[] offsets;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long durationUs;
    public final int sampleCount;

    public TrackSampleTable(Track track, long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
        boolean lengthsMatch;
        // offsets, sizes and flags must each match timestamps in length, otherwise
        // IllegalArgumentException is thrown. So sampleCount equals the length of every array.
        if (sizes.length == timestamps.length) {
            lengthsMatch = true;
        } else {
            lengthsMatch = false;
        }

        if (!lengthsMatch) {
            throw new IllegalArgumentException();
        } else {
            boolean offsetsMatch;
            if (offsets.length == timestamps.length) {
                offsetsMatch = true;
            } else {
                offsetsMatch = false;
            }

            if (!offsetsMatch) {
                throw new IllegalArgumentException();
            } else {
                lengthsMatch = false;
                if (flags.length == timestamps.length) {
                    lengthsMatch = true;
                }

                if (!lengthsMatch) {
                    throw new IllegalArgumentException();
                } else {
                    this.track = track;
                    this.offsets = offsets;
                    this.sizes = sizes;
                    this.maximumSize = maximumSize;
                    this.timestamps = timestamps;
                    this.flags = flags;
                    this.durationUs = durationUs;
                    this.sampleCount = offsets.length;
                    if (flags.length > 0) {
                        // Mark the last sample with an extra flag bit.
                        flags[flags.length - 1] |= 536870912;
                    }

                }
            }
        }
    }

   public int getIndexOfEarlierOrEqualSynchronizationSample(long timeUs) {
      // The floor search gives the index of the largest timestamp <= timeUs, or -1 when every
      // timestamp is later. Example: with timestamps {0,33,66,100}, flags {1,0,0,1} and timeUs 70,
      // it gives 2, then walks back to 0.
      int index = Util.binarySearchFloor(this.timestamps, timeUs, true, false);

      while(index >= 0) {
         if ((this.flags[index] & 1) != 0) {
            return index;
         }

         --index;
      }

      return -1;
   }

   public int getIndexOfLaterOrEqualSynchronizationSample(long timeUs) {
      // The ceil search gives the index of the smallest timestamp >= timeUs, or the array length
      // when none exists. In the same example, 70 gives 3, which qualifies, and 120 gives 4, which
      // returns -1.
      int index = Util.binarySearchCeil(this.timestamps, timeUs, true, false);

      while(index < this.timestamps.length) {
         if ((this.flags[index] & 1) != 0) {
            return index;
         }

         ++index;
      }

      return -1;
   }
}
