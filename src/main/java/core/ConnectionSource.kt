package core

/**
 * Where a ScriptedBlock's content comes from.
 */
class ConnectionSource
