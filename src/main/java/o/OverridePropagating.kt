package o

/** Marks what propagates overrides (OverridePropagatingFilter keeps these). */
interface OverridePropagating
