package o

/** The base of the long value holders; DefaultLongValueHolder is its shared instance. */
abstract class LongValueHolder
