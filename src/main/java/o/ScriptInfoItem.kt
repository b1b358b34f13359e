package o

/** An app-script info entry of a list; ScriptInfoFilter picks these out. */
interface ScriptInfoItem
