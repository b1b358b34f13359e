package o

/** What a DisplayEffect acts on. */
interface EffectTarget
