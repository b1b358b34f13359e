package o

/**
 * The id a stored file keeps for good, which a deferred upload produces (DeferredCanceller).
 */
class PermanentFileId
