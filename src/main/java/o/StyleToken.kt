package o

/** A style token. */
interface StyleToken
