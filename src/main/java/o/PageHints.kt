package o

/** Hints about which part of the paged data is shown. */
class PageHints {
    /** Where an accessed item sits: its page offset and index, and how many items are around it. */
    class FeatureMask(
        val pageOffset: Int,
        val indexInPage: Int,
        val presentedItemsBefore: Int,
        val presentedItemsAfter: Int,
        val firstPageOffset: Int,
        val lastPageOffset: Int,
    )
}
