package o

/**
 * A source of one piece of content (ContentHolder).
 */
abstract class ContentSource {
    abstract fun content(): Content
}
