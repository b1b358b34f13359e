package o

import org.junit.Assert.assertEquals
import org.junit.Test

class ShuffleOrderTest {
    @Test
    fun removingAMiddleRangeKeepsTheItemsBeforeIt() {
        val order = ShuffleOrder.DefaultShuffleOrder().cloneAndInsert(0, 5).cloneAndRemove(1, 3)
        val indices = generateSequence(order.firstIndex) { order.getNextIndex(it).takeIf { next -> next != -1 } }.toList()
        assertEquals(listOf(0, 1, 2), indices.sorted())
    }
}
