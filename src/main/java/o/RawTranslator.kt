/*
 * Implements Translator by echoing its input instead of looking anything up: every method that
 * takes a key or text returns it unchanged, and the nullable-key methods return "raw" for null.
 * The map-based localize and translateMap always return "raw".
 */
package o

import java.util.HashMap

// Translator that hands back the given key, or "raw" when there is none
class RawTranslator : Translator {

    /**
     * setParams replaces this by reference to the caller's map rather than copying it.
     */
    private var paramMap: Map<String, Any> = HashMap<String, Any>()

    /**
     * Never reassigned, so getStrings always returns this empty map.
     */
    private var stringMap: Map<String, Any> = HashMap<String, Any>()

    override fun setParams(params: Map<String, Any>) {
        this.paramMap = params
    }

    override fun getStrings(): Map<String, Any> {
        return this.stringMap
    }

    /**
     * The args are ignored, so format("a.b", 1, 2) returns "a.b".
     */
    override fun format(key: String?, vararg args: Any?): String {
        return key ?: "raw"
    }

    override fun translateOrDefault(key: String, fallback: String): String {
        return key
    }

    /**
     * Both fallback and params are ignored, so formatOrDefault("a.b", "x", null) returns "a.b",
     * not "x".
     */
    override fun formatOrDefault(key: String, fallback: String, params: Map<String, Any>?): String {
        return key
    }

    override fun lookup(key: String): String {
        return key
    }

    override fun resolve(key: String): String {
        return key
    }

    override fun lookupWithParams(key: String, params: Map<String, Any>): String {
        return key
    }

    override fun resolveWithParams(key: String, params: Map<String, Any>): String {
        return key
    }

    override fun localize(values: Map<String, Any>, useFallback: Boolean): String {
        return "raw"
    }

    override fun translate(key: String?): String {
        return key ?: "raw"
    }

    override fun translateKey(key: String): String = key

    override fun translateStatic(text: String): String = text

    override fun translateMap(translations: Map<String, Any?>, useFallback: Boolean): String? = "raw"
}
