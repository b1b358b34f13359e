package o

/** The key of an element, for values of type T. */
interface ElementKey<T>
