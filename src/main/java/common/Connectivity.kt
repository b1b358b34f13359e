package common

/** The connectivity a ScriptContext item names; nothing reads a member of it. */
interface Connectivity
