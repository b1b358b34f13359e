package app

/** Makes the API clients of Injection.createApiClient. */
object ApiClientFactory {
    @JvmStatic
    fun create(config: DefaultApiClientConfig): ApiClient = ApiClient(config)
}
