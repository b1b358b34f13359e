/*
 * Walks each DefaultShuffleOrder from firstIndex through getNextIndex until -1, then compares the
 * visited indices after they are sorted, because the shuffled order itself is random.
 */
package o

import org.junit.Assert.assertEquals
import org.junit.Test

class ShuffleOrderTest {
    @Test
    fun removingAMiddleRangeKeepsTheItemsBeforeIt() {
        val order = ShuffleOrder.DefaultShuffleOrder().cloneAndInsert(0, 5).cloneAndRemove(1, 3)
        // Removing indices 1 and 2 of five items leaves three, renumbered 0, 1 and 2.
        val indices = generateSequence(order.firstIndex) { order.getNextIndex(it).takeIf { next -> next != -1 } }.toList()
        assertEquals(listOf(0, 1, 2), indices.sorted())
    }

    @Test
    fun insertingInTheMiddleShiftsOnlyTheItemsFromTheInsertionIndex() {
        val before = ShuffleOrder.DefaultShuffleOrder().cloneAndInsert(0, 10)
        val after = before.cloneAndInsert(5, 3)
        fun ShuffleOrder.indices() = generateSequence(firstIndex) { getNextIndex(it).takeIf { next -> next != -1 } }.toList()
        // Items 5..9 move to 8..12 and keep their place in the order; 5..7 are the new ones.
        assertEquals(before.indices().map { if (it >= 5) it + 3 else it }, after.indices().filter { it !in 5..7 })
        // Ten items plus three inserted gives thirteen, so each of 0..12 must appear exactly once.
        assertEquals((0..12).toList(), after.indices().sorted())
    }
}
