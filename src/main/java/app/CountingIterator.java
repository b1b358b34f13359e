/*
 * Kotlin IntIterator that counts upward by one and stops after it has returned end.
 */
package app;

// Yields 0 up to and including end; the first constructor argument is not used.
public final class CountingIterator extends kotlin.collections.IntIterator
{
    private final int end;
    private int next;
    private boolean hasMore;
    
    public CountingIterator(final int n, final int end) {
        this.end = end;
        this.next = 0;
        // A negative end yields nothing, and an end of 0 yields just 0.
        this.hasMore = (end >= 0);
    }
    
    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }
    
    @Override
    public final int nextInt() {
        final int next = this.next;
        final int end = this.end;
        // For end 2 the calls return 0, 1 and then 2, and the last call clears hasMore.
        if (next >= end) {
            this.hasMore = false;
            return end;
        }
        this.next = next + 1;
        return next;
    }
}
