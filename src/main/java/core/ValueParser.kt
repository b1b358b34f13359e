/*
 * Turns a possibly null value into a result, with an optional ParseContext.
 */
package core

interface ValueParser {
    fun parse(value: Any?, result: ParseContext?): Any?
}
