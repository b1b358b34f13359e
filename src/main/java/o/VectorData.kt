package o

/** Vector data a key is made for. */
interface VectorData
