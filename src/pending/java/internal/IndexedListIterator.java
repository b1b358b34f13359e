/*
 * Read-only list iterator whose subclasses supply elements through get; one cursor index moves
 * forward on next and back on previous.
 */
package internal;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {
   private final int size;
   private int index;

   public IndexedListIterator(int size, int position) {
      // Position may equal size, which places the cursor past the last element.
      if (position >= 0 && position <= size) {
         this.size = size;
         this.index = position;
      } else {
         throw new IndexOutOfBoundsException(IndexChecks.outOfBoundsMessage(position, size, "index"));
      }
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final E next() {
      if (this.hasNext()) {
         // Reads and then advances, so from index 0 next returns element 0 and leaves nextIndex at
         // 1.
         return this.get(this.index++);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final E previous() {
      if (this.hasPrevious()) {
         // Steps back before reading, so from index 1 previous returns element 0 and leaves the
         // cursor at 0.
         return this.get(--this.index);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final int previousIndex() {
      // At the start of the list this returns -1.
      return this.index - 1;
   }

   protected abstract E get(int index);
}
