package o

/** The app's shared state holder that the loading views read; nothing reads a member of it. */
object SharedState
