/*
 * Provides one shared Resolver instance built with a null argument.
 */
package o

object EmptyResolver: Resolver(null)
