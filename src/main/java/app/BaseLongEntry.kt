package app

/** The base of the long entries; DefaultLongEntry is its shared instance. */
abstract class BaseLongEntry
