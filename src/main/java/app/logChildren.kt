package app

/** The position a decoding loop has reached, kept in an object so the loop's helpers can step it. */
class logChildren {
    @JvmField
    var effectTypeIsVoIP: Int = 0
}
