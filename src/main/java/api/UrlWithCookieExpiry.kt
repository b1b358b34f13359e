/*
 * Pairs a URL string with an integer cookie expiry value.
 */
package api

data class UrlWithCookieExpiry(val url: String, val expires: Int)
