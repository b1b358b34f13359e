package o

/**
 * One shared instance, built from a single InstanceValue() result on first access.
 */
object DefaultInstance : ValueBackedInstance(InstanceValue())
