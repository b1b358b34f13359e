package o

/** Options a loader is set up from, provided through CompositionLocals.optionsLocal(). */
interface LoaderOptions
