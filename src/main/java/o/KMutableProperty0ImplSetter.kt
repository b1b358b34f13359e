package o

/** The composition of an applier under a parent context (a mangled name of the first commit's). */
class KMutableProperty0ImplSetter(val parent: dematerialize, val applier: b9<*>) : getTaskContext
