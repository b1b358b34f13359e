package o

/** A node of the configuration (ListConfig). */
abstract class ConfigNode
