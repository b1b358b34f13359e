/*
 * A single shared LongBase instance that adds no members of its own.
 */
package o

public object ZeroValue : LongBase()
