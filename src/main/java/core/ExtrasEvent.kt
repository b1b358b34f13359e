package core

/**
 * An event carrying extras (SharedExtrasEventBus).
 */
class ExtrasEvent
