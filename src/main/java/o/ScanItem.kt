package o

import java.util.UUID

/** An entry of the capture screen's list of captured items; the screen consumes it by id. */
sealed class ScanItem {
    abstract val id: String

    /** A capture whose content is still to come. */
    data class Placeholder(override val id: String = UUID.randomUUID().toString()) : ScanItem()
}
