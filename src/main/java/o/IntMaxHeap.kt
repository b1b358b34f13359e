package o

/**
 * Max-heap in a list: children of i sit at 2i+1 and 2i+2, so heap[0] is the largest.
 */
class IntMaxHeap(@JvmField val heap: MutableList<Int> = mutableListOf()) {

    /**
     * Adds an integer value to the priority queue.
     *
     * @param value The integer to add.
     */
    fun add(value: Int) {
        // Skip the value if it equals the root or the last element
        if (heap.isNotEmpty()) {
            // An equal value stored deeper in the heap is still added.
            if (heap[0] == value || heap[heap.size - 1] == value) return
        }

        var index = heap.size
        heap.add(value)

        // Perform sift-up
        while (index > 0) {
            // Parent index: 1 and 2 map to 0, 3 and 4 map to 1.
            val parentIndex = (index + 1).ushr(1) - 1
            val parentValue = heap[parentIndex]
            if (value > parentValue) {
                heap[index] = parentValue
                index = parentIndex
            } else {
                break
            }
        }

        // Parents were moved down rather than swapped, so the value is written once at its final
        // slot.
        heap[index] = value
    }

    /**
     * Removes every occurrence of the largest value in the priority queue.
     *
     * @return The largest integer in the queue.
     */
    fun removeMax(): Int {
        // An empty heap goes to error instead of returning a value.
        if (heap.size <= 0) error("Set is empty")
        val max = heap[0]
        // Repeats while the new root still equals max, dropping each copy that rises to the root.
        while (heap.isNotEmpty() && heap[0] == max) {
            heap[0] = heap.last()
            heap.removeAt(heap.size - 1)
            val length = heap.size
            // Indexes from length/2 up are leaves; length 5 gives leaves 2 to 4.
            val halfLength = length.ushr(1)
            var index = 0

            // Perform sift-down
            while (index < halfLength) {
                var leftIndex = (index + 1).shl(1) - 1
                // leftValue holds the parent; rightValue ends up as the larger child.
                val leftValue = heap[index]

                var rightIndex = leftIndex + 1
                var rightValue = heap[leftIndex]

                if (rightIndex < length && heap[rightIndex] > rightValue) {
                    leftIndex = rightIndex
                    rightValue = heap[rightIndex]
                }

                if (rightValue > leftValue) {
                    heap[index] = rightValue
                    heap[leftIndex] = leftValue
                    index = leftIndex
                } else {
                    break
                }
            }

        }

        return max
    }
}
