package o

/** The value a DefaultInstance is made with. */
class InstanceValue
