package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The base of the screens' view models: their work runs in [modelScope], cancelled when the model is cleared. */
open class BaseViewModel : ViewModel() {
    val modelScope: CoroutineScope
        get() = viewModelScope
}
