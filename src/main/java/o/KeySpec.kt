package o

/** The key of vector data V. */
interface KeySpec<V>
