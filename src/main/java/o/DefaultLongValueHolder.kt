/*
 * Exposes one shared LongValueHolder instance, created on first access.
 */
package o

object DefaultLongValueHolder : LongValueHolder()
