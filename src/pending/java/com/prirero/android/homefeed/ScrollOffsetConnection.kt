package com.prirero.android.homefeed

import kotlin.ranges.coerceIn
import common.EventPayload
import common.MutableState
import common.ScrollConnection

class ScrollOffsetConnection internal constructor(
    private val offset: MutableState<Float>,
    private val maxOffset: Float,
) : ScrollConnection {

    override fun onPreScroll(available: Long, source: Int): Long {
        // Only the vertical part moves the toolbar. With max 100, offset -90 and delta -30, the
        // result is -100.
        val delta = EventPayload.yOf(available)
        // Keep the toolbar offset between fully collapsed and fully shown
        offset.value = (offset.value + delta).coerceIn(-maxOffset, 0f)
        return EventPayload.Companion.zero()
    }
}
