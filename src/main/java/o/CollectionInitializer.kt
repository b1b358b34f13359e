package o

/** The initializer of RetryableError.kt's shared lazy value: a new [CopyTarget]. */
object CollectionInitializer : () -> CopyTarget {
    override fun invoke(): CopyTarget = CopyTarget()
}
