package ui

/**
 * Returns the horizontal position at offset plus the height of its line, packed into one Long.
 */
fun TextLayoutData.alphabeticShortcutPacked(offset: Int, isRtl: Boolean, clampToLine: Boolean): PackedPosition {
    val line = layout.getLineForOffset(offset)
    val width = lineWidth(offset, isRtl, clampToLine)
    val height = layout.getLineHeight(line)
    // Pack the two floats into one long: width in the high bits, height in the low bits
    return PackedPosition((width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xffffffffL))
}

// Horizontal position at index; the primary direction is used when the direction at the
// neighbouring offset matches the direction at index
fun TextLayoutData.lineWidth(index: Int, isRtl: Boolean, clampToLine: Boolean): Float {
    // Look at index itself, or at the offset just before it (not below 0)
    val beforeOrAfter = if (clampToLine && !isRtl || !clampToLine && isRtl) {
        // Clamping in LTR, or not clamping in RTL, reads the direction at index itself.
        index
    } else {
        (index - 1).coerceAtLeast(0)
    }
    val offsetDirection = layout.getRunDirection(beforeOrAfter)
    // True when the run at the chosen offset matches the paragraph direction.
    val forwardDirection = offsetDirection == layout.getParagraphDirection(index)
    val horizontal = layout.getHorizontalPosition(index, forwardDirection)
    return horizontal
}
