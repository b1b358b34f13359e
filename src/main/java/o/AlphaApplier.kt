package o

/** Applies an alpha. */
interface AlphaApplier
