package o

/** The base of the registries (ActionRegistry). */
abstract class BaseRegistry
