/*
 * Walks an int array from first to last element, returning primitive ints without boxing.
 */
package app;

public final class IntArrayIterator extends kotlin.collections.IntIterator {
   private final int[] values;
   private int index;

   public IntArrayIterator(int[] values) {
      this.values = values;
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.values.length;
   }

   @Override
   public final int nextInt() {
      int[] array = this.values;
      // Index advances after each read, so it always equals the number of values returned.
      int position = this.index++;
      return array[position];
   }
}
