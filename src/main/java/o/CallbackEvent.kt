package o

/**
 * What the default callback of SSLException.kt receives (and ignores).
 */
class CallbackEvent
