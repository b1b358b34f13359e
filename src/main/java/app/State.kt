package app

/** The state a StateHolder holds. */
interface State
