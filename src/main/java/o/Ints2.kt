package o

/** The kind of a ListConfig, two ints. */
interface Ints2
