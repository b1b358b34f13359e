package o

/** A value made on first use and kept (kotlin's Lazy under a mangled name); LazyImpl makes it from an initializer. */
interface LazyValue<out T> : Lazy<T> {
    /** Makes the value (ResultSupplier). */
    interface Producer {
        fun produce(): Any?
    }
}
