/*
 * Holds a snapshot of loaded pages, an optional anchor position, the paging config and a private
 * count of leading placeholders. Equality, hashing and the string form all cover these same four
 * values, so two snapshots built from equal data compare equal. The companion gives code in the
 * same module read access to the placeholder count, which has no public getter.
 */
package app

import androidx.paging.PagingConfig
import androidx.paging.PagingSource

class PagingState<Key : Any, Value : Any> internal constructor(
    @JvmField public val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    @JvmField public val anchorPosition: Int?,
    @JvmField public val config: PagingConfig,
    private val leadingPlaceholderCount: Int
) {
    override fun equals(other: Any?): Boolean {
        return other is PagingState<*, *> &&
                pages == other.pages &&
                anchorPosition == other.anchorPosition &&
                config == other.config &&
                leadingPlaceholderCount == other.leadingPlaceholderCount
    }

    override fun hashCode(): Int {
        // Sums the four field hashes; a null anchorPosition adds 0, since Kotlin's hashCode on a
        // null value returns 0.
        return pages.hashCode() + anchorPosition.hashCode() + config.hashCode() +
                leadingPlaceholderCount.hashCode()
    }

    override fun toString(): String {
        return "PagingState(pages=$pages, anchorPosition=$anchorPosition, config=$config, " +
                "leadingPlaceholderCount=$leadingPlaceholderCount)"
    }

    companion object {
        // Exposes the private leadingPlaceholderCount.
        internal fun leadingPlaceholderCountOf(type: PagingState<*, *>): Int {
            return type.leadingPlaceholderCount
        }
    }
}
