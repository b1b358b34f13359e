/*
 * Holds an iterator base class whose subclasses produce primitive ints, which next boxes, and
 * which refuses removal.
 */
package o;

import java.util.Iterator;

public final class IntIterators {

    public static abstract class AbstractIntIterator implements Iterator {
        public abstract int nextInt();

        @Override
        public Object next() {
            // Autoboxes each int into an Integer.
            return nextInt();
        }

        @Override
        public void remove() {
            throw new java.lang.UnsupportedOperationException("remove");
        }
    }
}
