package blocks

/** The channel a feed post or comment was posted in, as its header shows it ("in" + the channel's name). */
data class FeedChannelLabel(val preposition: String?, val name: String?)
