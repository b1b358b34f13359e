package app

/** A piece of work that a worklet handler runs. */
interface Worklet
