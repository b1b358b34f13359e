package app

/** One segment of a segmented UI: its id. */
class SegmentInfo(val id: String)
