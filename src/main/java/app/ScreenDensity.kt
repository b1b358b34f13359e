package app

/** Converts pixels of this screen to dp. */
interface ScreenDensity {
    fun toDp(px: Int): Float
}
