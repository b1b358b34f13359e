/*
 * Serves lazy-layout items from an interval list. init maps keys to indices only within the given
 * range, while getKey, getContentType and Item accept any index and work from its offset inside
 * the interval that contains it.
 */
package o

import androidx.compose.foundation.lazy.layout.DefaultLazyKey
import kotlin.ranges.IntRange

internal class IntervalItemProvider<IntervalContent : LazyLayoutIntervalContent>(
  private val content: (
    IntervalList.Interval<out IntervalContent>,
    index: Int,
    Composer,
    changed: Int) -> Unit,
  private val intervals: IntervalList<out IntervalContent>,
  range: IntRange
) : LazyLayoutItemProvider {

  private val keyToIndexMap: Map<Any, Int>

  init {
    val first = range.first
    check(first >= 0)
    // Clamps to the last item: a range of 0..99 over 30 items ends at 29. With no items, last is
    // -1, which is below first, so the map is empty.
    val last = minOf(range.last, intervals.size - 1)
    keyToIndexMap = if (last < first) emptyMap() else {
      HashMap<Any, Int>().also { map ->
        intervals.forEach(first, last,
          IntervalKeyMapper(first = first, last = last, map = map))
      }
    }
  }

  override val itemCount: Int
    get() = intervals.size

  override fun keyToIndexMap(): Map<Any, Int> {
    return keyToIndexMap
  }

  override fun Item(index: Int, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1877726744)
    var dirty = changed
    // When the caller gives no state for index, it is compared here: 4 means changed and 2 means
    // unchanged; the provider itself gets 32 or 16 below.
    if ((changed and 0xe) == 0) {
      dirty = (if (restartComposer.changed(index)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
      dirty = dirty or (if (restartComposer.changed(this)) 32 else 16)
    }
    // When both are unchanged, dirty is 2|16 = 18 and composition may skip. A changed index gives
    // 4|16 = 20, which masks to 16, so content runs.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
      restartComposer.skipToGroupEnd()
    } else {
      // Moves index's change bits into the slot for content's second parameter; for example, dirty
      // 2 becomes 16.
      content(intervals.get(index), index, restartComposer, (dirty shl 3) and 0x70)
    }
    restartComposer.endRestartGroup()?.updateScope { nextComposer, _ ->
      // Restarts this item with the original change flags and the lowest bit set.
      val flags = changed or 1
      // A slot holding 4 is rewritten to 2. For example, changed 4 gives flags 5, and the restart
      // passes 3.
      val lowBits = 0x12492492 and flags
      val highBits = 0x24924924 and flags
      Item(index, nextComposer,
        (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits))
    }
  }

  override fun getKey(index: Int): Any {
    val interval = intervals.get(index)
    val localIntervalIndex = index - interval.startIndex
    val intervalContent = interval.value
    // Intervals without a key factory fall back to DefaultLazyKey(index). For example, start 10
    // with index 13 asks the factory for key 3.
    return intervalContent.key?.invoke(localIntervalIndex) ?: DefaultLazyKey(index)
  }

  override fun getContentType(index: Int): Any? {
    val interval = intervals.get(index)
    val localIntervalIndex = index - interval.startIndex
    return interval.value.type.invoke(localIntervalIndex)
  }
}
