package app;

/** A heap that may be used from several threads; HeapGuard is one. */
public interface ThreadSafeHeap {
}
