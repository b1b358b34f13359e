/*
 * Two singleton modes; a when over Mode needs no else branch.
 */
package o

sealed class Mode {
    object Primary : Mode()
    object Secondary : Mode()
}
