/*
 * Final class that implements ThreadSafeHeap and adds no members of its own.
 */
package app;

public final class HeapGuard implements ThreadSafeHeap {
}
