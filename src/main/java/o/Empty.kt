/*
 * A single shared Placeholder case that carries no data at all.
 */
package o

object Empty: Placeholder()
