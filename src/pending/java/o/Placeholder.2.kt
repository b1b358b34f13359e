package o

/**
 * Space reserved in the text layout. Instances with equal size and alignment are equal.
 */
data class Placeholder(
    /**
     * Width of the provided space.
     */
    val width: TextUnit,

    /**
     * Height of the provided space.
     */
    val height: TextUnit,

    /**
     * Alignment of the placeholder.
     */
    val placeholderVerticalAlign: PlaceholderVerticalAlign,
)
