/*
 * Holds an eid paired with a link, compared by value.
 */
package o

internal data class UniversalLink(val eid: String, val link: String)
