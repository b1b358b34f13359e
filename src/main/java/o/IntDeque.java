/*
 * Keeps a first-in first-out queue of ints in a circular array whose length is always a power of
 * two, so wrapping an index is a bitwise AND with mask rather than a modulo. addLast writes at
 * tail and doubles the array when full, and removeFirst reads at head.
 */
package o;

import java.util.NoSuchElementException;

final class IntDeque
{
    private int[] elements;
    private int mask;
    int head;
    int tail;
    int count;
    
    public IntDeque() {
        this.elements = new int[16];
        this.mask = 15;
        this.head = 0;
        // Starts one slot before 0 so that the first addLast, which increments before writing,
        // stores into slot 0.
        this.tail = -1;
        this.count = 0;
    }
    
    public final void addLast(final int n) {
        // A full array is grown before the write, so tail can never wrap onto the slot that head
        // still occupies.
        if (this.count == this.elements.length) {
            this.grow();
        }
        ++this.tail;
        final int mask = this.mask;
        final int tail = this.tail & mask;
        this.tail = tail;
        this.elements[tail] = n;
        ++this.count;
    }
    
    public final int removeFirst() {
        if (this.count != 0) {
            final int head = this.elements[this.head];
            this.head = (this.head + 1 & this.mask);
            --this.count;
            return head;
        }
        throw new NoSuchElementException();
    }
    
    private void grow() {
        final int[] elements = this.elements;
        // Doubling past 2^30 overflows to a negative length, which the check below turns into an
        // IllegalStateException.
        final int n = elements.length << 1;
        if (n >= 0) {
            final int[] elements2 = new int[n];
            // Unrolls the ring so the oldest element lands at index 0. For example, with 16 slots
            // and head 10, slots 10 to 15 move to 0 to 5 and slots 0 to 9 move to 6 to 15.
            final int n2 = elements.length - this.head;
            System.arraycopy(elements, this.head, elements2, 0, n2);
            System.arraycopy(this.elements, 0, elements2, n2, this.head);
            this.head = 0;
            this.tail = this.count - 1;
            this.elements = elements2;
            this.mask = n - 1;
            return;
        }
        throw new IllegalStateException();
    }
}
