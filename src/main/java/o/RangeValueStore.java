/*
 * Keeps values in a SparseArray sorted by the integer key at which each takes effect, so a lookup
 * returns the value with the greatest key not above the frame. A cursor index remembers the last
 * position, so lookups of nearby frames walk only a few steps. Values dropped by removeBefore,
 * removeAfter or clear are passed to the releaser.
 */
package o;

import android.util.SparseArray;

final class RangeValueStore<V> {
   final SparseArray<V> values;
   final ValueReleaser<V> releaser;
   /**
    * -1 means there is no lookup position yet; get then starts from index 0.
    */
   int currentIndex;

   public RangeValueStore() {
      this(new DefaultValueReleaser());
   }

   public RangeValueStore(ValueReleaser<V> releaser) {
      this.values = new SparseArray();
      this.releaser = releaser;
      this.currentIndex = -1;
   }

   // Returns the value whose range contains the given key, walking from the last looked-up index.
   public final V get(int frame) {
      Object value;
      if (this.currentIndex == -1) {
         this.currentIndex = 0;
      }

      // Walk back while the frame lies before the cursor's key, then forward while the next key is
      // at or below it; e.g. keys 0, 10, 20 and frame 15 leave the cursor at 1. A frame below the
      // first key yields the first value.
      while(this.currentIndex > 0 && frame < this.values.keyAt(this.currentIndex)) {
         --this.currentIndex;
      }

      while(this.currentIndex < this.values.size() - 1 && frame >= this.values.keyAt(this.currentIndex + 1)) {
         ++this.currentIndex;
      }

      value = this.values.valueAt(this.currentIndex);
      return (V)value;
   }

   public final void removeBefore(int frame) {
      // The loop stops short of the last entry, so at least one value remains; an entry is dropped
      // only when the next key is at or below frame.
      for(int i = 0; i < this.values.size() - 1; i = i + 1) {
         if (frame < this.values.keyAt(i + 1)) {
            break;
         }

         this.releaser.release(this.values.valueAt(i));
         this.values.removeAt(i);
         // Removing an entry shifts later indices down by one, so the cursor is decremented with
         // them.
         if (this.currentIndex > 0) {
            int decremented = this.currentIndex - 1;
            this.currentIndex = decremented;
         }
      }

   }

   public final void removeAfter(int frame) {
      for(int i = this.values.size() - 1; i >= 0 && frame < this.values.keyAt(i); --i) {
         this.releaser.release(this.values.valueAt(i));
         this.values.removeAt(i);
      }

      // The cursor is clamped to the new last index, or reset to -1 when nothing remains.
      this.currentIndex = this.values.size() > 0 ? Math.min(this.currentIndex, this.values.size() - 1) : -1;
   }

   public final void clear() {
      for(int i = 0; i < this.values.size(); ++i) {
         this.releaser.release(this.values.valueAt(i));
      }

      this.currentIndex = -1;
      this.values.clear();
   }
}
