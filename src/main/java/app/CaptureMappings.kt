package app

/** The capture's mappings of read lines to fields (held by a UniversalCaptureState). */
interface CaptureMappings
