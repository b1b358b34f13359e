package o

/** A subtitle track the stream offers. */
class SubtitleTrack
