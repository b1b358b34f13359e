package app

/** Builds a capture (held by a UniversalCaptureState). */
interface CaptureBuilder
