/*
 * Lazily computed top-level flag whose value is always false.
 */
package o

val flag: Lazy<Boolean> = lazy { false }
