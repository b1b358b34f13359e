/*
 * Append-only list stored as chunks of four elements. Each chunk array has a fifth slot that links
 * to the next chunk. add fills the tail chunk and links a new one when it is full. forEachWhile
 * and contains walk from head along the links, and each stops at the first null slot.
 */
package o;

import io.reactivex.internal.util.NotificationLite;
import app.Condition;
import io.reactivex.Observer;

public final class LinkedChunkList<T> {
    public final int chunkSize;
    public final Object[] head;
    /**
     * Count of elements in the tail chunk only, not in the whole list.
     */
    private int size;
    private Object[] tail;

    public interface Matcher<T> extends Condition<T> {
        @Override
        boolean test(T t);
    }

    public LinkedChunkList() {
        this.chunkSize = 4;
        Object[] array = new Object[5];
        this.head = array;
        this.tail = array;
    }

    public final void add(T t) {
        int capacity = this.chunkSize;
        int offset = this.size;
        // Example: the fifth add finds size 4. It links a new five-slot array at tail[4], stores
        // the element at offset 0 and leaves size at 1.
        if (offset == capacity) {
            // The extra last slot links to the next chunk.
            Object[] next = new Object[capacity + 1];
            this.tail[capacity] = next;
            this.tail = next;
            offset = 0;
        }
        // Elements must be non-null, because both scans treat a null slot as the end of the data.
        this.tail[offset] = t;
        this.size = offset + 1;
    }

    public final void forEachWhile(Matcher<? super T> matcher) {
        Object[] array = this.head;
        int capacity = this.chunkSize;
        while (array != null) {
            for (int index = 0; index < capacity; index++) {
                T t = (T) array[index];
                if (t != null) {
                    // A true result from the matcher ends the whole walk, not just the current
                    // chunk.
                    if (matcher.test(t)) {
                        return;
                    }
                } else {
                    break;
                }
            }
            array = (Object[]) array[capacity];
        }
    }

    /**
     * Returns true for the first element that NotificationLite.acceptFull accepts with
     * context. Scanning also stops at a null slot.
     */
    public final <U> boolean contains(Observer<? super U> context) {
        Object[] array = this.head;
        int capacity = this.chunkSize;
        while (array != null) {
            for (int index = 0; index < capacity; index++) {
                T t = (T) array[index];
                if (t == null) {
                    break;
                } else if (NotificationLite.acceptFull(t, context)) {
                    return true;
                }
            }
            array = (Object[]) array[capacity];
        }
        return false;
    }
}
