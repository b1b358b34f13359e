package app

/** A wrapper made by Wrappers.wrap. */
interface Wrapper
