package o

/** A listener told of a close (CloseListenerFilter keeps these). */
interface CloseListener
