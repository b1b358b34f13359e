package app

/** The base of the long options; DefaultLongOption is its shared instance. */
abstract class LongOption
