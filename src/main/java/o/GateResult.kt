package o

/**
 * A feature gate's answer: a value while the gate is open, null while it is closed.
 */
class GateResult(val value: Any?)
