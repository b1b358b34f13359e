package o

/** A carousel card element under its id: its cards (each a card block) and how it lays them out. */
data class CarouselElementReader(
    val elementId: String,
    val blocks: Sequence<PurgeDocumentRequest>,
    val carouselConfig: CarouselConfig
) : DocumentItem(elementId)
