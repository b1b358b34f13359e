package o

import androidx.compose.runtime.mutableStateOf

/** Makes snapshot states (a mangled name of the first commit's for Compose's mutableStateOf). */
object bm {
    fun <T> effectTypeIsVoIP(value: T): c5<T> = object : c5<T> {
        private val state = mutableStateOf(value)

        override fun native_onBookmarkMouseUpEvent(): T = state.value

        override fun BuiltInFictitiousFunctionClassFactory(value: T) {
            state.value = value
        }
    }
}
