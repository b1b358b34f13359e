package app

/** What Wrappers.wrap wraps. */
interface WrapSource
