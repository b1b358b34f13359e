package o

/** The input of a DisplayEffect. */
interface EffectInput
