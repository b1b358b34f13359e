package o

open class ImageBase(open val margin: Margin, val extra: Any?)
