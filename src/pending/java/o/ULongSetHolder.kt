package o

object ULongSetHolder {
    /**
     * The initializer yields null, so readers must handle a set that was never assigned.
     */
    val ulongSet: ValueHolder<Set<ULong>?> = LateInit<Set<ULong>?> { null }
}
