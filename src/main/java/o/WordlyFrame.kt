package o

/** The Wordly live-caption frame of a stream, by the URL it loads. */
data class WordlyFrame(val url: String)
