/*
 * Holds a request's two flags, its name and its header and param maps as a value compared field by
 * field, with only name mutable after construction. The companion factories build the common
 * variants: active only, enabled with maps taken from two HeaderValues, and a copy of an existing
 * state with new params.
 */
package app

class RequestState(_isActive: Boolean = false, _string: String = "", _headers: Map<String, List<String>> = emptyMap(), _params: Map<String, List<String>> = emptyMap(), _enabled: Boolean = false) {

    val isActive: Boolean
    var name: String
    val headers: Map<String, List<String>>
    val params: Map<String, List<String>>
    val isEnabled: Boolean
    init {
        this.isActive = _isActive
        this.name = _string
        this.headers = _headers
        this.params = _params
        this.isEnabled = _enabled
    }

    override fun toString(): String {
        return "AutoValue_CrashlyticsReport_FilesPayload_File1(native_onBookmarkMouseUpEvent=$isActive, effectTypeIsVoIP=$name, ProtoBufTypeBuilder=$headers, findIgnoreUnknownProperties=$params, BuiltInFictitiousFunctionClassFactory=$isEnabled)"
    }

    /**
     * Folds the fields in order with the multiplier 31, counting booleans as 1 or 0, so states
     * that equals below treats as equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = if (isActive) 1 else 0
        result = result * 31 + name.hashCode()
        result = result * 31 + headers.hashCode()
        result = result * 31 + params.hashCode()
        result = result * 31 + if (isEnabled) 1 else 0
        return result;
    }

    /**
     * Compares all five fields; the maps compare by content, so separately built maps with the
     * same entries count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestState) return false
        if (isActive != other.isActive) return false
        if (name != other.name) return false
        if (headers != other.headers) return false
        if (params != other.params) return false
        if (isEnabled != other.isEnabled) return false
        return true
    }

    companion object {
        fun withActive(): RequestState {
            return RequestState(_isActive = true)
        }

        /**
         * Both maps come from the headers property of their HeaderValues argument, while name
         * keeps its default and isActive stays false.
         */
        fun fromMaps(headers: HeaderValues, params: HeaderValues): RequestState {
            return RequestState(_headers = headers.headers, _params = params.headers, _enabled = true)
        }

        // Keeps the other values of the given state, replaces the params when given and clears the enabled flag
        fun withParams(file: RequestState, newParams: Map<String, List<String>>?): RequestState {
            return RequestState(file.isActive, file.name, file.headers, if (newParams != null) newParams else file.params, false);
        }
    }

}
