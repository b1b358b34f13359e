package app

/**
 * A client of the app's API, made by ApiClientFactory with its configuration.
 */
class ApiClient(val config: DefaultApiClientConfig)
