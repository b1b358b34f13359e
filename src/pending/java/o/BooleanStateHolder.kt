package o

/**
 * Computed on first access; the initializer always yields false.
 */
val flag: Lazy2<Boolean> = SafeLazyImpl { false }
