/*
 * Single-method receiver of a result; the `in O` type lets a callback written for a wider type be
 * used.
 */
package o

interface Callback<in O> {
    fun onActivityResult(result: O)
}
