/*
 * Closed set of data sources; each instance takes its id from a random UUID's most significant
 * bits.
 */
package o

import java.util.UUID

sealed class DataSource(
    @JvmField val id: Long = UUID.randomUUID().mostSignificantBits,
) {
    data class JsData(@JvmField val js: String) : DataSource()
    object Empty : DataSource()
    object Default : DataSource()
    data class UrlData(@JvmField val url: String) : DataSource()
}
