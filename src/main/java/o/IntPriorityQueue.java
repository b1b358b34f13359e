/*
 * Min-heap of int values kept in three parallel arrays: heap holds the values, items holds the
 * item id at each heap slot, and positions maps an item id back to its slot. swap keeps all three
 * arrays in step, and siftUp relies on swap to restore heap order after a slot's value drops.
 */
package o;

public final class IntPriorityQueue {
    int size;
    int version;
    int[] heap = new int[16];
    int[] items = new int[16];
    int[] positions;

    public IntPriorityQueue() {
        // Index i starts holding i + 1, so positions[0] is 1 and positions[15] is 16.
        int[] initial = new int[16];
        for (int i = 0; i < 16; i++) {
            initial[i] = i + 1;
        }
        this.positions = initial;
    }

    // Moves the entry at the given index up while its parent holds a larger value.
    final void siftUp(int index) {
        int[] heap = this.heap;
        int value = heap[index];
        while (index > 0) {
            // Zero-based parent index: index 5 gives (6 >> 1) - 1 = 2, and index 1 or 2 both give
            // 0.
            int parent = ((index + 1) >> 1) - 1;
            // Equal values stop the climb, so ties are never swapped.
            if (heap[parent] <= value) {
                return;
            }
            swap(parent, index);
            index = parent;
        }
    }

    final void swap(int first, int second) {
        int[] heap = this.heap;
        int[] items = this.items;
        int[] positions = this.positions;
        int heapValue = heap[first];
        heap[first] = heap[second];
        heap[second] = heapValue;
        int item = items[first];
        items[first] = items[second];
        items[second] = item;
        // Runs after the items swap so each moved id records the slot it now occupies.
        positions[items[first]] = first;
        positions[items[second]] = second;
    }
}
