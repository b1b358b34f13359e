/*
 * Stores SNTP response fields in a SyncStore and rebuilds a response from them with the given
 * TimeSource; save and clear lock on this instance.
 */
package o

import com.lyft.kronos.internal.ntp.SntpClient

internal class RecordingClock(
    private val store: SyncStore,
    private val timeSource: TimeSource
) : TimeResponseCache {

    override fun record(): SntpClient.Response? {
        val timestamp = store.timestamp()
        val nanos = store.nanos()
        val offset = store.offset()
        // A stored nanos of zero means no saved response, so record yields null.
        if (nanos == 0L) {
            return null
        }
        return SntpClient.Response(timestamp, nanos, offset, timeSource)
    }

    override fun save(record: SntpClient.Response) = synchronized(this) {
        store.saveFirst(record.deviceCurrentTimestampMs)
        store.saveSecond(record.deviceElapsedTimestampMs)
        store.saveThird(record.offsetMs)
    }

    override fun clear() = synchronized(this) {
        store.clear()
    }
}
