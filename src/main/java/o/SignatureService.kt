package o

import retrofit2.Response

/**
 * The electronic-signature service's calls on a slug: view it, overwrite it and remove it, each
 * with the config file's values (and the call's parameters for the last two).
 */
interface SignatureService {
    suspend fun viewConnectivity(slug: String, configFile: Map<String, String>): Response<Any>

    suspend fun overwrite(slug: String, params: Map<String, Any>, configFile: Map<String, String>): Response<Any>

    suspend fun remove(slug: String, params: Map<String, Any>, configFile: Map<String, String>): Response<Any>
}
