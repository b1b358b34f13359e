/*
 * Declares TokenFilter, an empty class with no members.
 */
package o

class TokenFilter
