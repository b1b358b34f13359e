/*
 * Bundles an AccessEntry with a connection flag, a label and timing fields that default to -1 or
 * null, plus a mutable list of entries.
 */
package o

class AccessRecord(
    @JvmField val access: AccessEntry,
    @JvmField val connected: Boolean = false,
    @JvmField var label: String = "",
    @JvmField var startTime: Long = -1,
    @JvmField val endTime: Long = -1,
    @JvmField val period: Long = -1,
    @JvmField val retryCount: Int = -1,
    @JvmField val limit: Long? = null,
    @JvmField val timeout: Long = -1
) {
    @JvmField
    val items = mutableListOf<AccessEntry>()
}
