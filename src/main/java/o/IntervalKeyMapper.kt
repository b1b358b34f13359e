/*
 * Fills a shared key-to-index map one interval at a time. Each call clips the interval to
 * first..last and maps the key built from each local offset to its absolute index. Intervals with
 * no key factory add nothing.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package o

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent

/**
 * Records the index of every keyed item of an interval that lies within [first]..[last].
 */
internal class IntervalKeyMapper(
  private val first: Int,
  private val last: Int,
  private val map: HashMap<Any, Int>
) : (IntervalList.Interval<out LazyLayoutIntervalContent.Interval>) -> Unit {
  override fun invoke(interval: IntervalList.Interval<out LazyLayoutIntervalContent.Interval>) {
    if (interval.value.key != null) {
      val keyFactory = requireNotNull(interval.value.key)
      val fromIndex = maxOf(first, interval.startIndex)
      // For example, start 10, size 5 and window 12..20 give indices 12..14 with local keys 2..4.
      // When there is no overlap, fromIndex exceeds toIndex and the loop does nothing.
      val toIndex = minOf(last, interval.startIndex + interval.size - 1)
      for (i in fromIndex..toIndex) {
        map[keyFactory(i - interval.startIndex)] = i
      }
    }
  }
}
