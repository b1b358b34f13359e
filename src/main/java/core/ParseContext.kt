/*
 * An open context type with no members that ValueParser.parse takes, possibly as null.
 */
package core

open class ParseContext
