package o

/** A subtitle track the stream offers. */
class SubtitleTrack(
    val id: String = "",
    val name: String? = null,
    val language: String? = null,
    val isSelected: Boolean = false,
)
