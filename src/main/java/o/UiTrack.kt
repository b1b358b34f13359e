package o

/** A subtitle track as the live stream screen lists it is the player's SubtitleTrack. */
typealias UiTrack = common.SubtitleTrack
