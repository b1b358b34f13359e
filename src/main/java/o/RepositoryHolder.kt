package o

/** The auto-play helper's repository is the shared player's, common.PlaybackRepository. */
typealias RepositoryHolder = common.PlaybackRepository
