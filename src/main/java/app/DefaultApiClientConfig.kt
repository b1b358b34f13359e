package app

/** The configuration of an API client of a normal start. */
class DefaultApiClientConfig
