package o

/** A configuration, made by its Builder. */
interface Config {
    interface Builder
}
