/*
 * A fetch outcome that pairs a segment view and a data source with an optional key.
 */
package o

import coil.decode.DataSource

class BlockSource(
    val segmentView: MobileSegmentViewCompanion,
    private val key: String?,
    val source: DataSource
) : FetchOutcome() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality needs all three fields to match, and two null keys count as equal.
        return other is BlockSource && segmentView == other.segmentView && key == other.key &&
            source == other.source
    }

    override fun hashCode(): Int {
        val hashCode = segmentView.hashCode()
        // A null key adds 0. With segment hash h, a null key and source hash s, the result is
        // h·31·31 + s.
        return (hashCode * 31 + (key?.hashCode() ?: 0)) * 31 + source.hashCode()
    }
}
