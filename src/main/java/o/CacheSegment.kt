package o

/**
 * One segment of a segmented cache: the entries whose keys fall to it.
 */
class CacheSegment
