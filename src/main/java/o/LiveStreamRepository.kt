package o

/** The live stream's stateful repository is livestream.LiveStreamRepository (liveStreamState(), eventHolder(), ...). */
typealias LiveStreamRepository = livestream.LiveStreamRepository
