package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the event's data is being synced now; the side menu's sync row follows it. */
class SyncManager private constructor() {
    private val syncing = MutableLiveData(false)

    val isSyncing: LiveData<Boolean>
        get() = syncing

    companion object {
        private val instance = SyncManager()

        @JvmStatic
        fun get(): SyncManager = instance
    }
}
