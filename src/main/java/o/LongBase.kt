package o

/** The base of the long values (ZeroValue). */
abstract class LongBase
