package app

/** One captured item (held by a UniversalCaptureState). */
interface CaptureItem
