package o

/** An instance made with a value. */
open class ValueBackedInstance(val value: InstanceValue)
