package o

object ae {
    /**
     * One shared instance, so every call returns the identical object.
     */
    private val BuiltInFictitiousFunctionClassFactory: Any = Any()

    @JvmStatic
    fun native_onBookmarkMouseUpEvent(): Any {
        return BuiltInFictitiousFunctionClassFactory
    }

    @JvmStatic
    fun ProtoBufTypeBuilder(applier: b9<*>, parent: dematerialize): getTaskContext {
        return KMutableProperty0ImplSetter(parent, applier) as getTaskContext
    }

    // Appends value to the list stored under key, creating the list when absent
    @JvmStatic
    fun effectTypeIsVoIP(map: d9, key: Any, value: Any?) {
        // If the key exists but holds no list, the value is not stored.
        if (map.ProtoBufTypeBuilder(key) >= 0) {
            val index = map.ProtoBufTypeBuilder(key)
            val obj: Any? = if (index >= 0) map.ProtoBufTypeBuilder[index] else null
            val mutableList = obj as d7<Any?>?
            if (mutableList != null) {
                mutableList.add(value)
                return
            }
        } else {
            val mutableListOf = d7<Any?>()
            mutableListOf.add(value)
            map.BuiltInFictitiousFunctionClassFactory(key, mutableListOf)
        }
    }
}
