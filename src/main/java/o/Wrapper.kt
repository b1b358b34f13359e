package o

/** Holds one value, such as the row info of a [RowInfoState]. */
class Wrapper<out T>(@JvmField val value: T)
