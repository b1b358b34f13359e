package o

/** The flags of a ListConfig. */
interface IntCompare
