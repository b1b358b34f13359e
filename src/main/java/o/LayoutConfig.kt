package o

/** The layout of a block or element: its margin (none when null). */
abstract class LayoutConfig(open val margin: Margin?)
