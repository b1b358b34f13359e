package o

/** One part of a segment. */
abstract class SegmentPart
