package o

/**
 * The input a StatusBars function is called with.
 */
class LockInput
