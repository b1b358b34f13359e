/*
 * Defines a playback order over item indices and a default random implementation.
 * DefaultShuffleOrder keeps shuffled, mapping each play position to an item index, and inverse,
 * mapping each index back to its position, so next and previous lookups cost constant time. Edits
 * never change an instance: each builds a new order whose Random is seeded from this one.
 * Navigation returns -1 past either end or when the order is empty.
 */
package o;

import java.util.Arrays;
import java.util.Random;

public interface ShuffleOrder {
  int getLength();
  
  int getNextIndex(int index);
  
  int getPreviousIndex(int index);
  
  int getLastIndex();
  
  int getFirstIndex();
  
  ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount);
  
  ShuffleOrder cloneAndRemove(int indexFrom, int indexToExclusive);
  
  ShuffleOrder cloneAndClear();
  
  public static final class DefaultShuffleOrder implements ShuffleOrder {
    private final Random random;
    
    /**
     * Maps play position to item index and must be a permutation of 0..length-1.
     */
    private final int[] shuffled;
    
    /**
     * Holds inverse[shuffled[p]] == p; the constructor fills it and it is rebuilt with every new
     * instance.
     */
    private final int[] inverse;
    
    public DefaultShuffleOrder() {
      this(0, new Random());
    }
    
    private DefaultShuffleOrder(int length, Random random) {
      this(createShuffledList(0, random), random);
    }
    
    private DefaultShuffleOrder(int[] shuffled, Random random) {
      this.shuffled = shuffled;
      this.random = random;
      this.inverse = new int[shuffled.length];
      // A shuffled array that is not a permutation would throw here or leave some inverse entries
      // wrong.
      for (int i = 0; i < shuffled.length; i++)
        this.inverse[shuffled[i]] = i; 
    }
    
    public final int getLength() {
      return this.shuffled.length;
    }
    
    /**
     * Example: shuffled {2,0,1} gives inverse {1,2,0}; getNextIndex(0) moves to position 2 and
     * returns 1, while getNextIndex(1) reaches position 3 and returns -1.
     */
    public final int getNextIndex(int index) {
      int newIndex = this.inverse[index] + 1;
      return (newIndex < this.shuffled.length) ? this.shuffled[newIndex] : -1;
    }
    
    public final int getPreviousIndex(int index) {
      int newIndex = this.inverse[index] - 1;
      return (newIndex >= 0) ? this.shuffled[newIndex] : -1;
    }
    
    public final int getLastIndex() {
      return (this.shuffled.length > 0) ? this.shuffled[this.shuffled.length - 1] : -1;
    }
    
    public final int getFirstIndex() {
      return (this.shuffled.length > 0) ? this.shuffled[0] : -1;
    }
    
    public final ShuffleOrder cloneAndInsert(int insertionIndex, int insertionCount) {
      int[] insertionPoints = new int[insertionCount];
      int[] insertionOrder = new int[insertionCount];
      for (int i = 0; i < insertionCount; i++) {
        // Each new item picks a gap from 0 to length in the old order; gaps may repeat, so several
        // items can land together.
        insertionPoints[i] = this.random.nextInt(this.shuffled.length + 1);
        // An inside-out shuffle: the new index i+insertionIndex goes to a random slot and that
        // slot's old value moves to slot i, which gives a random order for the inserted indices.
        int swapIndex = this.random.nextInt(i + 1);
        insertionOrder[i] = insertionOrder[swapIndex];
        insertionOrder[swapIndex] = i + insertionIndex;
      } 
      // Sorting lets the merge below take gaps in one pass; an item with point p is placed before
      // the old element at old position p.
      Arrays.sort(insertionPoints);
      int[] newShuffled = new int[this.shuffled.length + insertionCount];
      int indexInOld = 0;
      int indexInInsertion = 0;
      for (int indexInNew = 0; indexInNew < newShuffled.length; indexInNew++) {
        if (indexInInsertion < insertionCount && indexInOld == insertionPoints[indexInInsertion]) {
          newShuffled[indexInNew] = insertionOrder[indexInInsertion++];
        } else {
          newShuffled[indexInNew] = this.shuffled[indexInOld];
          // Old indices at or above insertionIndex move up by insertionCount. Example: old {1,0},
          // one item at index 1 with point 1 gives {2,1,0}.
          if (newShuffled[indexInNew] >= insertionIndex)
            newShuffled[indexInNew] = newShuffled[indexInNew] + insertionCount; 
          indexInOld++;
        } 
      } 
      // Seeding from this Random makes the new order's later shuffles depend on this one, and
      // advances this Random.
      return new DefaultShuffleOrder(newShuffled, new Random(this.random.nextLong()));
    }
    
    public final ShuffleOrder cloneAndRemove(int indexFrom, int indexToExclusive) {
      // Elements from indexFrom below indexToExclusive are removed; those above are shifted down by that amount.
      int numberOfElementsToRemove = indexToExclusive - indexFrom;
      int[] newShuffled = new int[this.shuffled.length - numberOfElementsToRemove];
      int foundElements = 0;
      for (int i = 0; i < this.shuffled.length; i++) {
        if (this.shuffled[i] >= indexFrom && this.shuffled[i] < indexToExclusive) {
          foundElements++;
        } else {
          int shuffledValue = this.shuffled[i];
          newShuffled[i - foundElements] = (shuffledValue >= indexFrom) ? (shuffledValue - numberOfElementsToRemove) : shuffledValue;
        } 
      } 
      return new DefaultShuffleOrder(newShuffled, new Random(this.random.nextLong()));
    }
    
    public final ShuffleOrder cloneAndClear() {
      // Returns an empty order while still reseeding from this Random.
      return new DefaultShuffleOrder(0, new Random(this.random.nextLong()));
    }
    
    /**
     * Builds a random permutation with an inside-out shuffle; a length of 0 gives an empty array.
     */
    private static int[] createShuffledList(int length, Random random) {
      int[] shuffled = new int[length];
      for (int i = 0; i < shuffled.length; i++) {
        int j = random.nextInt(i + 1);
        shuffled[i] = shuffled[j];
        shuffled[j] = i;
      } 
      return shuffled;
    }
  }
}
