package o

/** The value that RetryableError.kt's lazyValue() makes once and shares (CollectionInitializer makes it). */
class CopyTarget
