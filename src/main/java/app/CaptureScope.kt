package app

/** The scope a capture runs in (held by a UniversalCaptureState). */
interface CaptureScope
