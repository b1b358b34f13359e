package o

/** A dimension, one float value (FloatQuintet holds five). */
@JvmInline
value class Dimension(val value: Float)
