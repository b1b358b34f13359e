/*
 * Supplies one shared LongOption instance that adds nothing of its own.
 */
package app

public object DefaultLongOption :
    LongOption()
