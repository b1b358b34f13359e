/*
 * Identifies a snackbar by a string key, and data-class equality compares only that key.
 */
package o

data class SnackbarEvent(val key: String) : ItemReference()
