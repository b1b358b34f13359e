package o

/** Provides the loader that composables load through. */
interface LoaderProvider
