package o

/** One of the three faces of a LockAccessor; it declares no member. */
interface LockConfig
