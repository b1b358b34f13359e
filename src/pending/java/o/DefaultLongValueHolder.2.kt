package o

/**
 * Single shared instance, built with LongValueHolder's no-argument constructor.
 */
object DefaultLongValueHolder : LongValueHolder()
