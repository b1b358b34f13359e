package o

/** The stream's HLS overrides for the player. */
data class UiHlsConfig(val startPosition: Long?, val maxWidth: Int?, val maxHeight: Int?)
