/*
 * Exposes one shared instance of BaseLongEntry with no overrides.
 */
package app

public object DefaultLongEntry : BaseLongEntry()
