package app

/** The listeners of a capture (held by a UniversalCaptureState). */
interface CaptureListeners
