/*
 * A sealed root, so every subclass such as Empty must share this package and module.
 */
package o

sealed class Placeholder
