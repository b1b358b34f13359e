/*
 * Holds the attendance screen's whole state in one flow, and every action rewrites it with copy,
 * so the screen only renders what it reads. Loading reads the session once, then fills the
 * dashboard from its granted check-ins. Search and the attendee sheet reuse the dashboard's people
 * by pid, so their statuses agree. Scans and sheet actions both go through checkIn, which shows
 * the node's answer, refreshes the dashboard after a grant and only then re-arms scanning. Sheet
 * requests are events that stay in the state until the screen confirms them with onEventConsumed.
 */
package com.prirero.android.attendancescanner.ui

import android.os.Bundle
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.Injection
import com.prirero.android.attendancescanner.SessionCheckInRepository
import com.prirero.android.attendancescanner.metadata.MetadataParam
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.result.NetworkResult
import common.TrHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The attendance screen of one session (the id of its nav doc): staff scan an attendee's code or
 * search people, then check them in or register them; the node grants or denies each check-in.
 */
class SessionCheckInViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: SessionCheckInRepository,
    private val trHelper: TrHelper
) : ViewModel() {

    /**
     * Read once from the saved state; every repository call of this model uses it.
     */
    private val sessionId: String = savedStateHandle.get<NavDoc>("nav_doc")?.id.orEmpty()
    private val _screenState = MutableStateFlow(SessionCheckInUiState())
    internal val screenState: StateFlow<SessionCheckInUiState> = _screenState.asStateFlow()

    /**
     * The running search; each new text cancels it, so an older, slower search cannot overwrite
     * newer results.
     */
    private var searchJob: Job? = null
    /**
     * The name and company columns of every list; person() fills them by index, so index 0 must
     * stay the name and index 1 the company.
     */
    private val labels = listOf(
        MetadataParam("name", trHelper.translateStatic("Name")),
        MetadataParam("company", trHelper.translateStatic("Company"))
    )

    init {
        // Until load ends, loading stays true and the tab states stay null, so scans and searches
        // before then are ignored.
        viewModelScope.launch { load() }
    }

    private suspend fun load() {
        val session = repository.getSession(sessionId)
        // Only a successful answer with a map under "title" gives a title, with its keys turned
        // into strings for translateMap; any other case leaves the title empty.
        val title = ((session as? NetworkResult.Success)?.data?.get("title") as? Map<*, *>)
            ?.let { trHelper.translateMap(it.entries.associate { (k, v) -> k.toString() to v }, true) }
            .orEmpty()
        _screenState.update {
            // Scanning is enabled only when the session loaded, and starts armed with a
            // transparent frame; the search tab searches and shows the same two columns.
            it.copy(
                title = title,
                loading = false,
                tabs = SessionScannerTab.values().toList(),
                qrScannerTabState = QRScannerTabState(canScan = session is NetworkResult.Success, scanning = true, borderColor = Color.Transparent),
                searchTabState = SearchTabState(searchableLabels = labels, searchLabels = labels)
            )
        }
        // Runs after the first state is set, so the screen leaves loading before the check-ins
        // arrive; it reuses this session answer for the capacity.
        refreshDashboard(session)
    }

    /** Counts and lists the session's check-ins: the granted ones, and the walk-ins among them. */
    private suspend fun refreshDashboard(session: NetworkResult<Map<String, Any>>) {
        // A failed request counts as no check-ins; only those with status "granted" are kept.
        val granted = (repository.getCheckIns(sessionId) as? NetworkResult.Success)?.data.orEmpty()
            .filter { it["status"] == "granted" }
        // A check-in without a participant map is dropped. Example: three granted check-ins, one
        // with walkIn true, give checkedIn 3 and walkIns 1, since walk-ins are counted among the
        // checked in.
        val people = granted.mapNotNull { checkIn ->
            (checkIn["participant"] as? Map<*, *>)?.let { person(it, if (checkIn["walkIn"] == true) CheckInStatus.WalkIn else CheckInStatus.CheckedIn) }
        }
        // Null when the session failed or has no numeric capacity.
        val capacity = ((session as? NetworkResult.Success)?.data?.get("capacity") as? Number)?.toInt()
        _screenState.update {
            it.copy(
                dashboardTabState = DashboardTabState(
                    roomCapacity = capacity,
                    checkedIn = people.size,
                    walkIns = people.count { pax -> pax.checkInStatus == CheckInStatus.WalkIn },
                    paxListTabs = listOf(PaxListTab.CheckedIn(labels, people))
                )
            )
        }
    }

    private fun person(participant: Map<*, *>, status: CheckInStatus): ListPerson {
        // Joins whichever of first and last name are present: a first name "Ana" with no last name
        // gives "Ana", with no trailing space.
        val name = listOfNotNull(participant["fname"], participant["lname"]).joinToString(" ")
        return ListPerson(
            pid = participant["pid"]?.toString().orEmpty(),
            displayData = listOf(labels[0].copy(value = name), labels[1].copy(value = participant["company"]?.toString().orEmpty())),
            checkInStatus = status
        )
    }

    fun searchTextChanged(text: String) {
        searchJob?.cancel()
        // Blank text resets the results to null, the before-search state, not to an empty list.
        if (text.isBlank()) {
            _screenState.update { it.copy(searchTabState = it.searchTabState?.copy(searchResults = null, isSearching = false)) }
            return
        }
        _screenState.update { it.copy(searchTabState = it.searchTabState?.copy(isSearching = true)) }
        searchJob = viewModelScope.launch {
            // A snapshot of the dashboard's people when the search starts, keyed by pid.
            val checkedIn = _screenState.value.dashboardTabState?.paxListTabs.orEmpty().flatMap { it.paxList }.associateBy { it.pid }
            val found = (repository.searchParticipants(text) as? NetworkResult.Success)?.data.orEmpty().map {
                // A hit already on the dashboard keeps that entry and its status; any other hit
                // shows as not checked in. A failed search gives an empty list.
                checkedIn[it["pid"]?.toString()] ?: person(it, CheckInStatus.NotCheckedIn)
            }
            _screenState.update { it.copy(searchTabState = it.searchTabState?.copy(searchResults = found, isSearching = false)) }
        }
    }

    /** A scanned code is checked in unless a scan is already being answered. */
    fun qrCodeScanned(code: String) {
        // Ignored before loading ends, when the session failed to load, and while a scan is being
        // answered.
        val qr = _screenState.value.qrScannerTabState ?: return
        if (!qr.canScan || !qr.scanning) return
        // Disarms scanning before the request starts, so later frames of the same code are
        // dropped.
        _screenState.update { it.copy(qrScannerTabState = qr.copy(scanning = false)) }
        viewModelScope.launch {
            // checkIn shows this person when the answer carries no participant: the code as pid
            // and as name, not registered.
            val pax = ListPerson(code, listOf(labels[0].copy(value = code)), CheckInStatus.NotRegistered)
            checkIn(code, walkIn = false, pax)
        }
    }

    /** Opens the attendee sheet of a listed participant, with the action that suits them. */
    fun paxClicked(pid: String) {
        val state = _screenState.value
        // Dashboard entries come first, so a person in both lists opens with their dashboard
        // status; an unknown pid does nothing.
        val pax = (state.dashboardTabState?.paxListTabs.orEmpty().flatMap { it.paxList } + state.searchTabState?.searchResults.orEmpty())
            .firstOrNull { it.pid == pid } ?: return
        // Only not-checked-in and not-registered people get an action; the others get a sheet
        // without a button.
        val button = when (pax.checkInStatus) {
            CheckInStatus.NotCheckedIn -> CheckInButtonType.CheckIn
            CheckInStatus.NotRegistered -> CheckInButtonType.WalkIn
            else -> null
        }
        _screenState.update {
            // A new event each time, so the screen shows the sheet again even after it was shown
            // before.
            it.copy(bottomSheetState = BottomSheetState(pax, buttonType = button), events = it.events + SessionCheckInEvent.ShowBottomSheet())
        }
    }

    fun registerPax(pid: String, type: CheckInButtonType) {
        // Does nothing without an open sheet; the loading flag disables the sheet's button until
        // checkIn clears it.
        val sheet = _screenState.value.bottomSheetState ?: return
        _screenState.update { it.copy(bottomSheetState = sheet.copy(loading = true)) }
        viewModelScope.launch { checkIn(pid, type == CheckInButtonType.WalkIn, sheet.pax) }
    }

    /**
     * Sends the check-in and shows its answer: the attendee sheet with the status or the reason of
     * the denial, and a green or red scanner frame. An unknown code is denied as not registered.
     */
    private suspend fun checkIn(participant: String, walkIn: Boolean, pax: ListPerson) {
        val result = repository.checkIn(sessionId, participant, walkIn)
        val answer = (result as? NetworkResult.Success)?.data
        val granted = answer?.get("status") == "granted"
        // With no answer, a 404 shows a not-registered denial without an action, and any other
        // failure makes no new sheet.
        val sheet = when {
            answer != null -> {
                // Any denial whose reason is not "session full" is taken as not registered.
                val reason = if (granted) null else if (answer["reason"] == "session full") DeniedReason.CapacityReached else DeniedReason.NotRegistered
                // A capacity denial leaves the person not checked in; only a not-registered denial
                // offers the walk-in action.
                val status = when {
                    reason == DeniedReason.NotRegistered -> CheckInStatus.NotRegistered
                    reason != null -> CheckInStatus.NotCheckedIn
                    answer["walkIn"] == true -> CheckInStatus.WalkIn
                    else -> CheckInStatus.CheckedIn
                }
                // The answer's participant replaces the passed-in person when present.
                val person = (answer["participant"] as? Map<*, *>)?.let { person(it, status) } ?: pax
                BottomSheetState(person, reason, if (reason == DeniedReason.NotRegistered) CheckInButtonType.WalkIn else null)
            }
            (result as? NetworkResult.Error)?.statusCode == 404 -> BottomSheetState(pax, DeniedReason.NotRegistered)
            else -> null
        }
        // The frame turns red on every outcome but a grant, failures included; without a new sheet
        // the open one just stops loading and no event is sent.
        _screenState.update {
            it.copy(
                qrScannerTabState = it.qrScannerTabState?.copy(borderColor = if (granted) Color(0xFF1F944A) else Color(0xFFFF3E33)),
                bottomSheetState = sheet ?: it.bottomSheetState?.copy(loading = false),
                events = if (sheet != null) it.events + SessionCheckInEvent.ShowBottomSheet() else it.events
            )
        }
        // After a grant the session is read again, so the dashboard gets the current capacity and
        // check-ins before scanning resumes.
        if (granted) refreshDashboard(repository.getSession(sessionId))
        // Scanning resumes once the answer and the counts are in.
        _screenState.update { it.copy(qrScannerTabState = it.qrScannerTabState?.copy(scanning = true)) }
    }

    fun onEventConsumed(id: String) {
        // Event ids come from random UUIDs, so this removes just the consumed event.
        _screenState.update { state -> state.copy(events = state.events.filterNot { it.id == id }) }
    }

    /** Builds the view model for the fragment, whose arguments hold the session's nav doc. */
    class Factory(owner: SavedStateRegistryOwner, arguments: Bundle?) : AbstractSavedStateViewModelFactory(owner, arguments) {
        /**
         * The handle carries the fragment's arguments, where the nav doc is read; the key is not
         * used, and this model is built whatever class is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            SessionCheckInViewModel(handle, Injection.sessionCheckInRepository, Injection.provideTrHelper()) as T
    }
}
