package com.prirero.android.fragments.sync

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.Injection
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.data.model.node.NodeInfo
import com.prirero.android.domain.db.PrireRoDao
import com.prirero.android.fragments.sync.data.ErrorSync
import com.prirero.android.fragments.sync.data.EventLoadingSync
import com.prirero.android.fragments.sync.data.LoadingCompleteSync
import com.prirero.android.fragments.sync.data.OfflineSync
import com.prirero.android.fragments.sync.data.StartActivationSync
import com.prirero.android.fragments.sync.data.SyncEvent
import com.prirero.android.models.navdoc.BottomNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.utils.ObjectMapperFactory
import common.EventRepository
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ActivationManager
import o.AppWebSocketClient
import okhttp3.OkHttpClient

/**
 * Downloads the event of an activation code: the server's `activate` answers with the event and
 * its nav docs, which is stored as the active event. Each step goes out as a [SyncEvent]; without
 * network the event stored for the code opens offline.
 */
class SyncViewModel(
    private val activationCode: String?,
    private val activationPlus: NodeInfo.ActivationPlus?,
    private val dao: PrireRoDao,
    private val eventRepository: EventRepository,
    private val client: OkHttpClient = OkHttpClient(),
    private val contentUpdateManager: ContentUpdateManager? = null,
    private val webSocket: AppWebSocketClient? = null,
) : ViewModel() {

    private val events = MutableSharedFlow<SyncEvent>(replay = 1)

    init {
        viewModelScope.launch { sync() }
    }

    fun syncEvents(): LiveData<SyncEvent> = events.asLiveData()

    private suspend fun sync() {
        val accountExists = (dao.getAccountsCount() ?: 0) > 0
        val code = activationCode
        if (code == null || code.length <= 4) {
            if (activationPlus != null) {
                events.emit(ErrorSync(1175, "instantiation.activation_wrong_information", accountExists))
            } else {
                events.emit(ErrorSync(1100, "instantiation.invalid_activation_code", accountExists))
            }
            return
        }
        events.emit(StartActivationSync())
        events.emit(EventLoadingSync())
        val event = try {
            withContext(Dispatchers.IO) {
                ActivationManager.requestActivation(client, code, activationPlus?.paxLabel, activationPlus?.paxValue)
            }
        } catch (e: ActivationManager.ActivationRefused) {
            val info = runCatching { mapper.readValue(e.answer, NodeInfo.ServiceErrorInfo::class.java) }.getOrNull()
            events.emit(errorFor(e.status, info, accountExists))
            return
        } catch (e: IOException) {
            // Without network, the event stored for this code opens offline
            val stored = dao.getEvents().firstOrNull { it.actCode == code }
            val home = stored?.let { homeNavDoc(it) }
            if (stored != null && home != null) {
                makeActive(stored)
                events.emit(OfflineSync(home))
            } else {
                events.emit(ErrorSync(1154, "instantiation.activation_assistance", accountExists))
            }
            return
        }
        val home = homeNavDoc(event)
        if (home == null) {
            events.emit(ErrorSync(1151, "instantiation.manifest_incompatibility", accountExists))
            return
        }
        makeActive(event)
        // The activated event's live updates start, over a socket of its own (the old event's closes)
        contentUpdateManager?.start(true)
        webSocket?.connect(null, true)
        events.emit(LoadingCompleteSync(home))
    }

    /** Stores the event as the only active one and makes it the app's current event. */
    private suspend fun makeActive(event: PrireRoEvent) {
        dao.getEvents().filter { it.activeEvent && it.appEIDPID != event.appEIDPID }.forEach {
            dao.insertDBEvent(it.copy(activeEvent = false))
        }
        event.activeEvent = true
        event.isActivating = false
        dao.insertDBEvent(event)
        eventRepository.currentEvent = event
    }

    /**
     * A refused activation as the error the app shows: the server's error code picks the app's
     * error, else the HTTP status; the server's message wins over the app's text key.
     */
    private fun errorFor(status: Int, info: NodeInfo.ServiceErrorInfo?, accountExists: Boolean): ErrorSync {
        val (code, key) = when (info?.errorCode ?: status) {
            2100, 401 -> 1152 to "instantiation.invalid_activation_code"
            2101, 400 -> 1150 to "instantiation.invalid_activation_code"
            2105 -> 2105 to "instantiation.activation_wrong_information"
            500 -> 1158 to "instantiation.activation_assistance"
            502 -> 1157 to "instantiation.activation_assistance"
            504 -> 1156 to "instantiation.activation_assistance"
            else -> (info?.errorCode ?: 1154) to "instantiation.activation_assistance"
        }
        return ErrorSync(code, info?.errorMessage ?: key, accountExists)
    }

    /** Builds a [SyncViewModel] from the arguments of [SyncFragment.buildArguments]. */
    class Factory(
        private val arguments: Bundle,
        private val dao: PrireRoDao,
        private val eventRepository: EventRepository,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SyncViewModel(
            arguments.getString(SyncFragment.ARG_CODE),
            arguments.getSerializable(SyncFragment.ARG_ACTIVATION_PLUS) as NodeInfo.ActivationPlus?,
            dao,
            eventRepository,
            contentUpdateManager = Injection.contentUpdateManager,
            webSocket = Injection.contentUpdatePreferences,
        ) as T
    }

    companion object {
        private val mapper = ObjectMapperFactory.getMapper()

        /** The event's home: its bottom-navigation doc, the screen the home destination shows. */
        @JvmStatic
        fun homeNavDoc(event: PrireRoEvent): NavDoc? = event.allNavs?.values?.firstNotNullOfOrNull { doc ->
            runCatching { mapper.convertValue(doc, NavDoc::class.java) }.getOrNull() as? BottomNavDoc
        }
    }
}
