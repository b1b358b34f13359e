/*
 * Backs OkHttp's cookie handling with the WebView CookieManager, so HTTP calls and web content
 * share cookies.
 */
package o

import android.webkit.CookieManager
import okhttp3.CookieJar
import okhttp3.HttpUrl

class WebViewCookieJar : CookieJar {

    val cookieManager: CookieManager = CookieManager.getInstance()

    override fun saveFromResponse(url: HttpUrl, cookies: List<okhttp3.Cookie>) {
        val urlString = url.toString()
        cookies.onEach {
            cookieManager.setCookie(urlString, it.toString())
        }

        cookieManager.flush()
    }

    override fun loadForRequest(url: HttpUrl): List<okhttp3.Cookie> {
        val urlString = url.toString()

        // A stored value like "a=1; b=2" splits into two parts. Pieces that Cookie.parse rejects
        // are dropped, and a URL with no stored cookies yields an empty list.
        return cookieManager.getCookie(urlString)
            ?.split(";")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.mapNotNull {
                okhttp3.Cookie.parse(url, it)
            }
            ?: emptyList()
    }
}
