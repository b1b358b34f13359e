package o

/**
 * A piece of content a ContentSource gives.
 */
class Content
