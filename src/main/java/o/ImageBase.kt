package o

/** An image's layout config (a LayoutConfig whose margin is set), with an extra. */
open class ImageBase(override val margin: Margin, val extra: Any?) : LayoutConfig(margin)
