package app

/** The retrofit service of the access calls. */
interface AccessService
