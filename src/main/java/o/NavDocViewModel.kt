package o

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.analytics.events.NewNavEvent
import java.util.concurrent.atomic.AtomicBoolean

open class NavDocViewModel<T : NavDoc>(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    val initialized = AtomicBoolean(false)
    var navDoc = savedStateHandle.get<T>("nav_doc") as T
    /**
     * A missing "is_home" entry is treated as not home.
     */
    var isHome = savedStateHandle.get<Boolean?>("is_home") ?: false
    /**
     * Built from the nav doc at construction; later changes to navDoc do not reach it.
     */
    private val navEvent = NewNavEvent(navDoc)
}
