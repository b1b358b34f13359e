package o

/** An access that an AccessRecord records. */
interface AccessEntry
