/*
 * Checks that LifecycleOperator passes the initial request of a TestSubscriber created with 2 to
 * its request callback, and does so exactly once.
 */
package o

import io.reactivex.Flowable
import io.reactivex.subscribers.TestSubscriber
import org.junit.Assert.assertEquals
import org.junit.Test

class LifecycleOperatorTest {
    @Test
    fun aDownstreamRequestReachesTheRequestHandler() {
        val requested = mutableListOf<Long>()
        val operator = LifecycleOperator(Flowable.just(1, 2, 3), {}, { requested += it }, {})

        operator.subscribe(TestSubscriber<Int>(2L))

        assertEquals(listOf(2L), requested)
    }
}
