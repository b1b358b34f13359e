package o

/** A mutable index shared with the string-hiding code's helpers (they advance it). */
class IndexHolder {
    @JvmField
    var index: Int = 0
}
