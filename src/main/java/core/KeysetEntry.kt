package core

/**
 * One entry of a ScriptedBlock.
 */
class KeysetEntry
