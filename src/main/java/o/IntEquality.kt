package o

/** The gravity of a ListConfig. */
interface IntEquality
