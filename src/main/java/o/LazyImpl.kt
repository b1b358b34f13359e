package o

/** A [LazyValue] that runs [initializer] once, on first use, under a lock (kotlin's SynchronizedLazyImpl), and keeps its value. */
class LazyImpl<out T>(initializer: () -> T) : LazyValue<T>, Lazy<T> by lazy(initializer)
