package o

/** The identity of the application a monitoring session belongs to; nothing reads a member of it. */
interface RumApplicationIdentity
