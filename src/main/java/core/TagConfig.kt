package core

/** A TagElement's configuration; nothing reads a member of it. */
interface TagConfig
