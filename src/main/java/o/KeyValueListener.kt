package o

/**
 * Receives key/value pairs.
 */
interface KeyValueListener {
    fun onKeyValue(key: String, value: String)
}
