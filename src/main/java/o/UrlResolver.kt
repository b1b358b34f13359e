package o

import common.ServerConfig

/** Turns a path of the app's server into its full URL (a full URL stays as it is). */
object UrlResolver {
    @JvmStatic
    fun resolve(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path
        else ServerConfig.baseUrl().trimEnd('/') + "/" + path.trimStart('/')
}
