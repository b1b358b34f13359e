package common

/**
 * The source a SourceHolderNode wraps.
 */
interface NodeSource
