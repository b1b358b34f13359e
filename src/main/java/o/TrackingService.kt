/*
 * Declares a contract for keyed string lookups with defaults or parameters, template formatting
 * from a map or varargs, per-language resolution, key and context descriptions, and reporting a
 * parameter map. Implementations supply all behaviour.
 */
package o

interface TrackingService {
    fun getString(key: String): String
    fun getString(
        key: String,
        defaultValue: String
    ): String
    fun getString(
        key: String,
        params: Map<String, Any?>
    ): String
    fun getParams(): Map<String, Any?>
    fun format(
        template: String,
        customParams: Map<String, Any?>
    ): String
    fun format(template: String, vararg args: Any): String
    fun resolve(
        language: String,
        key: String,
        params: Map<String, Any?>
    ): String
    fun lookup(key: String): String
    fun describe(key: String): String
    fun describe(
        context: Map<String, Any>,
        includeDefaults: Boolean
    ): String
    fun report(params: Map<String, Any>)
}
