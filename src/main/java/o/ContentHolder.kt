/*
 * Supplies a fixed Content value: content() returns the instance passed to the constructor.
 */
package o

internal class ContentHolder(private val key: Content) : ContentSource() {
    override fun content(): Content = key
}
