package app

/** An entry of a NodeBuilder. */
interface NodeEntry
