package app

/** A block of content that a ContentBlockCollector receives (null for none). */
abstract class ContentBlock
