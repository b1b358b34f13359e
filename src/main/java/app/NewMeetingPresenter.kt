/*
 * Drives a form that creates a new meeting or edits an existing one. It holds the form's fields,
 * the chosen recipients and the room and time-slot suggestions, and pushes every change to the
 * NewMeetingNavUi view. setup reads the nav doc, copies MeetingData into the fields in edit mode
 * and fills the duration rows; showInitialState then paints the screen. Changes to recipients,
 * duration or start time call loadLocationAvailability. Once start, duration and at least one
 * recipient are set, it cancels any earlier request, runs the check-location-availability app
 * script and replaces the suggestions with the answer. createMeeting sends buildParams through the
 * doc's action button, and onSaveFinished restores the button and shows the returned text.
 */
package app

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.ArrayAdapter
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.modules.meeting.NewMeetingNavUi
import com.prirero.android.modules.meeting.data.MeetingData
import com.prirero.android.models.navdoc.MeetingNavDoc
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import o.ParticipantPicker
import o.SearchParticipantsAction
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.concurrent.TimeUnit

/**
 * selectedRecipientsAdapter holds candidate recipients that are not yet chosen and feeds the
 * search drop-down. availableRecipientsAdapter holds the duration rows. eventHolder supplies the
 * event whose settings decide the time zone, slot interval and permissions.
 */
class NewMeetingPresenter(
    ui: NewMeetingNavUi?,
    doc: MeetingNavDoc?,
    view: View?,
    private val selectedRecipientsAdapter: ArrayAdapter<MeetingRecipient>,
    private val availableRecipientsAdapter: ArrayAdapter<NewMeetingNavUi.FormRow>,
    private val eventHolder: EventRepository = Injection.provideEventRepository(),
    val executor: AppScriptsExecutor = Injection.appScriptsExecutor
) : NavPresenter(ui, doc, view), ParticipantPicker {

    /**
     * Chosen recipients in the order they were added. addRecipient keeps at most one entry per
     * internal id or external email, and never adds the current user.
     */
    private var recipients: MutableList<MeetingRecipient> = mutableListOf()

    /**
     * Set in setup from the nav doc. It decides whether buildParams sends description and
     * internal_notes or a single notes field.
     */
    var isMeetingsV4: Boolean = false

    /**
     * True when the nav doc carries MeetingData. The fields are then prefilled, and the delete
     * button is shown instead of create.
     */
    var isEditMode: Boolean = false
    var location: String? = null
    var meetingLocation: String? = null
    var title: String? = null
    var internalNotes: String? = null
    /**
     * Start in epoch milliseconds. 0 means unset, and it blocks both the availability load and the
     * create button.
     */
    var startTime: Long = 0
    /**
     * Duration in the same units as the duration rows' "duration" field. 0 means none has been
     * chosen.
     */
    var duration: Int = 0
    var notes: String? = null

    /**
     * Date from onDateSelected, combined with the time in onTimeSelected and passed straight to
     * Joda's DateTime constructor, which takes months 1 to 12.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0

    var meetingData: MeetingData? = null

    /**
     * Search term whose results the drop-down currently shows.
     */
    var lastCommand: String? = null
    /**
     * Server flag that is passed to the view only when neither time slots nor rooms come back.
     */
    private var noLocations = false
    /**
     * One flag shared by the room list and the time-slot list, so toggling either one flips both.
     * Each availability load resets it to collapsed.
     */
    private var expanded = false
    private var locationSuggestions: List<LocationSuggestion> = emptyList()
    private var themeColor: Int = 0
    /**
     * At most one availability request is kept live; a new load cancels this job first.
     */
    private var locationAvailabilityJob: Job? = null
    private var timeSlots: List<String> = emptyList()
    var loadJob: Job? = null

    /**
     * Computes the theme color at construction, so updateCreateButton has a color before any input
     * arrives.
     */
    init {
        super.updateTheme()
        loadThemeColor()
    }

    /**
     * Narrows the base view to NewMeetingNavUi; the cast fails if the base holds another type.
     */
    override fun navView(): NewMeetingNavUi = super.navView() as NewMeetingNavUi

    @Deprecated("")
    override fun coreFragment(): CoreFragment {
        return super.coreFragment()
    }

    /**
     * Recomputes themeColor after a theme change, so the enabled create button follows the new nav
     * bar color.
     */
    override fun updateTheme() {
        super.updateTheme()
        loadThemeColor()
    }

    override fun callback(): NavPresenter.Callback? = null

    /**
     * Takes the background_color of the eventslist_nav navigation bar from the theme.
     * parseColorOrDefault falls back to the fixed color when that value cannot be used.
     */
    private fun loadThemeColor() {
        val eventListNavNav = ThemeHelper.getInstance().theme.getNav("eventslist_nav")
        val backgroundColor = eventListNavNav.path("navigation_bar").path("background_color").asText()
        themeColor = ThemeHelper.getInstance().parseColorOrDefault(backgroundColor, Color.parseColor("#FFFB4F15"))
    }

    /**
     * Gives the device default with no event, or when the event's date.timezone setting is
     * "device". Otherwise it gives the event's own zone, or the device default when the event has
     * none. All date math below uses this zone.
     */
    private fun eventTimeZone(): DateTimeZone {
        return when (val event = this.eventHolder.event) {
            null -> {
                DateTimeZone.getDefault()
            }
            else -> {
                when ((event.eventSettings?.get("date") as? Map<*, *>)?.get("timezone") as? String) {
                    "device" -> {
                        DateTimeZone.getDefault()
                    }
                    else -> {
                        event.timeZone ?: DateTimeZone.getDefault()
                    }
                }
            }
        }
    }

    /**
     * Reads meetings.allow-external-invitees. Anything other than a Boolean true, including a
     * missing event, gives false.
     */
    fun isExternalInvitesAllowed(): Boolean {
        val event = eventHolder.event
            ?: return false

        return (event.eventSettings?.get("meetings") as? Map<*, *>)?.get("allow-external-invitees") as? Boolean ?: false
    }

    /**
     * Gives now when there is no event. An Int meetings.default_start_date is taken as seconds, so
     * 3600 becomes 3,600,000 ms. Without that setting it gives the event's start.
     */
    private fun defaultStartDate(): Long {
        val event = eventHolder.event
            ?: return DateTime.now(eventTimeZone()).millis

        val defaultStartDate = (event.eventSettings?.get("meetings") as? Map<*, *>)?.get("default_start_date") as? Int

        return when (defaultStartDate) {
            null -> event.startDateTime.millis
            else -> TimeUnit.SECONDS.toMillis(defaultStartDate.toLong())
        }
    }

    /**
     * Gives the slot interval in seconds and accepts an Int or a numeric String. "900" gives 900,
     * while a missing value, "abc" or 0 each give 1800. Callers convert the result to milliseconds
     * for nextStartTime and to minutes for the time picker, so 900 becomes 15.
     */
    private fun timeInterval(): Int {
        val event = eventHolder.event
            ?: return 30 * 60 // 30 minutes

        val timeInterval = (event.eventSettings?.get("meetings") as? Map<*, *>)?.get("time_interval").let {
            when (it) {
                is Int ->
                    it

                is String -> {
                    it.toIntOrNull()
                }

                else ->
                    null
            }
        }

        return when {
            timeInterval == null ->
                30 * 60 // 30 minutes

            timeInterval == 0 ->
                30 * 60 // 30 minutes

            else ->
                timeInterval
        }
    }

    /**
     * A missing custom-location setting allows custom text, but a missing event does not.
     */
    private fun isCustomLocationAllowed(): Boolean {
        val event = eventHolder.event
            ?: return false

        return (event.eventSettings?.get("meetings") as? Map<*, *>)?.get("custom-location") as? Boolean ?: true
    }

    /**
     * Must run before showInitialState, which paints the fields filled here. The nav doc must be a
     * MeetingNavDoc, and the duration filter below needs a non-null event.
     */
    fun setup() {
        isMeetingsV4 = (this.navDoc as? MeetingNavDoc)?.isMeetingsV4() == true
        isEditMode = (this.navDoc as MeetingNavDoc).getMeetingData() != null

        if (isEditMode) {
            meetingData = (this.navDoc as MeetingNavDoc).getMeetingData()
            title = meetingData?.getTitle()
            location = meetingData?.getLocation()
            meetingLocation = meetingData?.getMeetingLocation()
            // The server stores the start in seconds, so it is multiplied to milliseconds. A
            // missing start stays 0, which means unset.
            startTime = (meetingData?.getStartTime() ?: 0L) * 1000
            duration = meetingData?.getDuration()?.value ?: 0
            // Uses the description unless it is null or blank, and falls back to notes in that
            // case.
            notes = meetingData?.getDescription().let { if (it.isNullOrBlank()) null else it } ?: meetingData?.getNotes()
            internalNotes = meetingData?.getInternalNotes()

            // Recipients are still empty at this point, so this returns without a request. The
            // availability check really runs from onParticipantsLoaded after the existing
            // recipients are added.
            loadLocationAvailability()
        }

        // Both branches end in onParticipantsLoaded with an empty list. On-demand search calls it
        // directly, while the other branch shows a spinner and launches the call in the fragment's
        // lifecycle scope; onParticipantsLoaded hides the spinner.
        if ((this.navDoc as MeetingNavDoc).isSearchOnDemand()) {
            onParticipantsLoaded(Injection.provideEventRepository().event.userId, mutableListOf())
        } else {
            (super.navView() as NewMeetingNavUi).showLoadingParticipantsProgressBar()
            val pid = Injection.provideEventRepository().event.userId

            (this.navFragment as NewMeetingNavUi?)?.let { fragment ->
                fragment.lifecycle.coroutineScope
                    ?.launch {
                        onParticipantsLoaded(pid, emptyList())
                    }
            }
        }

        val durations = (this.navDoc as MeetingNavDoc).getDurationsList()
        // allowed-durations maps a duration's string form to a flag, and only an explicit false
        // hides a row. With {"30": false}, a row whose duration is 30 is dropped; rows with
        // missing keys, or no map at all, stay.
        val filteredDurationTypeList = (this.eventHolder.event!!.eventSettings?.get("meetings") as? Map<*, *>)?.get("allowed-durations") as? Map<*, *>

        (durations.getDataSource().getSource() as? List<Map<String, Any>>)?.let {
            availableRecipientsAdapter.addAll(it
                .mapNotNull {
                    if (filteredDurationTypeList?.get(it["duration"]?.toString()) == false) {
                        null
                    } else {
                        NewMeetingNavUi.FormRow(it, durations.getMustacheTemplates())
                    }
                })

            // Finds the first row whose duration, read through CouchTyper.toNumber, equals the
            // stored duration and shows that row's title. If no row matches, the text is empty.
            if (isEditMode) {
                (super.navView() as NewMeetingNavUi).showDurationText(
                    (0 until availableRecipientsAdapter.count)
                        .firstOrNull {
                            (availableRecipientsAdapter.getItem(it)!!
                                .source["duration"]
                                .let(CouchTyper::toNumber)
                                ?.toInt() == duration)
                        }
                        ?.let { availableRecipientsAdapter.getItem(it) }?.source?.get("title")?.toString().orEmpty()
                )
            }
        }

        (super.navView() as NewMeetingNavUi).showExternalInvitesEnabled(isExternalInvitesAllowed())
        (super.navView() as NewMeetingNavUi).setupInternalNotesViews(isMeetingsV4)
    }

    /**
     * Each stored participant and external goes through addRecipient, so the self and duplicate
     * checks apply. Each add also reloads availability and refreshes the button.
     */
    private fun addExistingRecipients(data: MeetingData?) {
        if (data == null) return

        data.getParticipants().forEach { (addRecipient(InternalRecipient(toRecipient(it)))) }
        data.getExternals().forEach { name -> (addRecipient(ExternalRecipient(name))) }
    }

    /**
     * In edit mode the existing recipients are added first, so the suggestion list built next
     * already leaves them out.
     */
    fun onParticipantsLoaded(pid: String, participants: List<Map<String, Any?>>) {
        if (isEditMode) {
            addExistingRecipients(meetingData)
            loadLocationAvailability()
        }

        fillRecipientSuggestions(pid, participants)

        (super.navView() as NewMeetingNavUi).hideLoadingParticipantsProgressBar()
    }

    /**
     * Rebuilds the candidate list, skipping the current user (pid) and anyone already chosen.
     */
    private fun fillRecipientSuggestions(pid: String, participants: List<Map<String, Any?>>) {
        selectedRecipientsAdapter.clear()
        (participants.map {
            toRecipient(it)
        }).forEach {
            if (pid != it.getId() && !selectedParticipantIds().contains(it.getId())) {
                (selectedRecipientsAdapter.add(InternalRecipient(it)))
            }
        }
    }

    /**
     * Does nothing when there is no event. The first check rejects the user themselves, matched by
     * email for externals and by id for internal recipients. The second rejects a recipient
     * already in the list.
     */
    fun addRecipient(record: MeetingRecipient) {
        val event = eventHolder.event
            ?: return

        val alreadyIn = when (record) {
            is ExternalRecipient -> {
                record.email == event.user?.get("email")
            }

            is InternalRecipient -> {
                record.recipient.getId() == event.userId
            }
        }

        if (alreadyIn) {
            return
        }

        val alreadyAdded = when (record) {
            is ExternalRecipient -> {
                recipients.filterIsInstance<ExternalRecipient>().any {
                    it.email == record.email
                }
            }

            is InternalRecipient -> {
                recipients.filterIsInstance<InternalRecipient>().any {
                    it.recipient.getId() == record.recipient.getId()
                }
            }
        }

        if (alreadyAdded) {
            return
        }

        (super.navView() as NewMeetingNavUi).addRecipientRowView(record)

        // Adding the recipient to the list and dropping it from the candidates keeps the two
        // adapters disjoint.
        recipients.add(record)
        selectedRecipientsAdapter.remove(record)

        loadLocationAvailability()
        updateCreateButton()
    }

    /**
     * Returns the recipient to the candidates. An empty list hides the suggestions and disables
     * create, since the availability check needs at least one recipient.
     */
    fun removeRecipient(recipientRowView: MeetingRecipient) {
        recipients.remove(recipientRowView)

        selectedRecipientsAdapter.add(recipientRowView)

        if (recipients.isEmpty()) {
            (super.navView() as NewMeetingNavUi).hideLocationSuggestions()
            (super.navView() as NewMeetingNavUi).disableCreateMeetingButton()
        } else {
            loadLocationAvailability()
        }
    }

    /**
     * The id is taken as a string, or "" if absent. The name comes from top-level fname and lname,
     * or else from a nested doc map. {"id": 7, "doc": {"fname": "A", "lname": "B"}} gives
     * Recipient("7", "A B").
     */
    private fun toRecipient(it: Map<String, Any?>): Recipient {
        val recipientId = if (it.containsKey("id")) it["id"].toString() else ""
        val recipientName = if (it.containsKey("fname")) {
            "${it["fname"]} ${it["lname"]}"
        } else if (it.containsKey("doc")) {
            val doc = it["doc"] as HashMap<*, *>
            "${doc["fname"] as String?} ${doc["lname"] as String?}"
        } else {
            ""
        }

        return Recipient(recipientId, recipientName)
    }

    /**
     * Replaces the candidates with the search results, minus ids already chosen, then opens the
     * drop-down.
     */
    fun showRecipientSuggestions(command: String?, suggestions: List<Map<String, Any?>>) {
        selectedRecipientsAdapter.clear()
        (suggestions.map {
            toRecipient(it)
        }).forEach {
            if (!selectedParticipantIds().contains(it.getId())) {
                selectedRecipientsAdapter.add(InternalRecipient(it))
            }
        }

        selectedRecipientsAdapter.notifyDataSetChanged()

        (super.navView() as NewMeetingNavUi).showDropDown()

        lastCommand = command
    }

    /** The participant search's answer for [searchTerm], offered as suggestions. */
    override fun setParticipants(searchTerm: String?, participants: List<Map<String, Any>>) =
        showRecipientSuggestions(searchTerm, participants)

    var lastSearchQuery: String? = null
    var searchJob: Job? = null

    /**
     * True only while the job stored in searchJob is still active; null counts as no search.
     */
    fun hasPendingSearch(): Boolean = searchJob?.isActive == true

    /**
     * Passes this presenter as the ParticipantPicker to the action. lastSearchQuery is set only
     * after execute returns.
     */
    suspend fun searchRecipients(query: String) {
        SearchParticipantsAction(query, this).execute()
        lastSearchQuery = query
    }

    /** What the edit_meeting action opens the meeting with: the request as it stands. */
    val editParams: Map<String, Any> get() = buildParams()

    /** A deleted meeting's screen closes. */
    fun handleDeleteResult() {
        (super.navView() as NewMeetingNavUi).activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Only internal recipients have ids; externals are matched by email elsewhere.
     */
    private fun selectedParticipantIds(): Set<String> {
        return recipients.filterIsInstance<InternalRecipient>()
            .map { it.recipient.getId() }.toSet()
    }

    fun onDurationSelected(value: Int) {
        duration = value

        loadLocationAvailability()
        updateCreateButton()
    }

    fun onDurationClicked() {
        (super.navView() as NewMeetingNavUi).showDurationDialog(availableRecipientsAdapter)
    }

    /**
     * The earliest selectable date comes from nextStartTime with now, the default start and the
     * interval in milliseconds. The latest is seven days after the event ends, or now when there
     * is no event.
     */
    fun onDateClicked() {
        val startMillis = MeetingTimes.nextStartTime(DateTime.now(eventTimeZone()).millis, defaultStartDate(), TimeUnit.SECONDS.toMillis(timeInterval().toLong()), true, eventTimeZone())

        val lastStartMillis = when (eventHolder.event) {
            null -> {
                DateTime.now(eventTimeZone())
            }

            else -> {
                eventHolder.event!!.endDateTime.plusDays(7)
            }
        }

        (super.navView() as NewMeetingNavUi).showDatePickerDialog(startMillis, lastStartMillis.millis, eventTimeZone())
    }

    /**
     * Midnight of the chosen day in the event zone. If that day is today by the device clock, it
     * starts from the current moment instead. The time picker steps by interval/60 minutes.
     */
    fun onDateSelected(year: Int, month: Int, day: Int) {
        selectedYear = year
        selectedMonth = month
        selectedDay = day

        var dateTime = DateTime(year, month, day, 0, 0, eventTimeZone())

        if (DateUtils.isToday(dateTime.millis)) {
            dateTime = DateTime.now(eventTimeZone())
        }

        val startMillis = MeetingTimes.nextStartTime(dateTime.millis, defaultStartDate(), TimeUnit.SECONDS.toMillis(timeInterval().toLong()), false, eventTimeZone())
        val newDateTime = DateTime(startMillis, eventTimeZone())

        (super.navView() as NewMeetingNavUi).showTimePickerDialog(newDateTime.hourOfDay, newDateTime.minuteOfHour, false, timeInterval() / 60)
    }

    /**
     * Relies on onDateSelected having stored the date first, and combines it with the picked time
     * in the event zone.
     */
    fun onTimeSelected(hourOfDay: Int, minute: Int) {
        startTime = DateTime(selectedYear, selectedMonth, selectedDay,
            hourOfDay, minute, eventTimeZone()).millis
        (super.navView() as NewMeetingNavUi).showDateAndTime(startTime, eventTimeZone())

        loadLocationAvailability()
        updateCreateButton()
    }

    fun onTitleChanged(s: String?) {
        title = s

        updateCreateButton()
    }

    /**
     * Typing clears any chosen room. If a suggestion was selected and the text is non-empty, every
     * suggestion is deselected and the list redrawn.
     */
    fun onLocationChanged(text: String?) {
        location = text
        meetingLocation = null

        if (locationSuggestions.all { !it.isSelected }) {
            updateCreateButton()
        } else {
            if (!text.isNullOrEmpty()) {
                locationSuggestions = locationSuggestions.map { LocationSuggestion.withSelection(it, false) }
                displayLocationSuggestions()
            }

            updateCreateButton()
        }
    }

    /**
     * Tapping the selected room again deselects it. With r1 selected, tapping r1 leaves none
     * selected, and tapping r2 selects only r2. Either way the typed location is cleared, so a
     * room and free text are never both set.
     */
    fun onLocationSuggestionSelected(selectedSuggestion: LocationSuggestion) {
        meetingLocation = if (meetingLocation == selectedSuggestion.id) null else selectedSuggestion.id
        locationSuggestions = locationSuggestions.map { LocationSuggestion.withSelection(it, it.id == meetingLocation) }
        location = null

        displayLocationSuggestions()
        updateCreateButton()
    }

    /**
     * When collapsed and there are more than six rooms, only the first five are shown. With 8
     * rooms, 5 appear. The second argument tells the view whether an expand control is needed.
     */
    private fun displayLocationSuggestions() {
        (super.navView() as NewMeetingNavUi).showLocationSuggestions(if (!expanded && locationSuggestions.size > 6) locationSuggestions.subList(0, 5) else locationSuggestions, locationSuggestions.size > 6, expanded)
    }

    fun toggleLocationSuggestions() {
        expanded = !expanded

        displayLocationSuggestions()
    }

    fun toggleTimeSlotSuggestions() {
        expanded = !expanded

        displayTimeSlotSuggestions()
    }

    /**
     * Runs only with a duration, a start and at least one recipient. Capacity counts the
     * recipients plus the current user, so 2 recipients ask for 3.
     */
    private fun loadLocationAvailability() {
        if (duration != 0 && startTime != 0L && recipients.isNotEmpty()) {
            (super.navView() as NewMeetingNavUi).showLocationSuggestionsLoading(isCustomLocationAllowed())

            expanded = false

            // Cancels the earlier request, so an older answer cannot overwrite a newer one.
            locationAvailabilityJob?.cancel()
            val scope = (this.navFragment as NewMeetingNavUi).viewLifecycleOwner.lifecycle.coroutineScope
            locationAvailabilityJob = scope.launchWhenCreated {
                // Ask which rooms and time slots are free for the chosen start and duration
                val params = mutableMapOf<String, Any>(
                    "timestamp" to startTime.toSeconds(),
                    "duration" to duration,
                    "capacity" to recipients.size + 1
                )
                // Sent only in edit mode, identifying the meeting being edited.
                meetingData?.getMeetingId()?.let { params["meetingId"] = it }

                val info = AppScriptInfo("actions/check-location-availability", params)
                // Uses the first emission only. A null answer leaves every suggestion and flag
                // unchanged.
                val response = executor.executeAppScriptFlow<Map<String, Any?>>(info).firstOrNull()

                if (response != null) {
                    val formatter = DateTimeFormat.shortTime()
                    noLocations = response["noLocations"] as? Boolean ?: false

                    // Slot bounds are Int seconds, so 3600 becomes 3,600,000 ms, printed as "start
                    // - end" in short time in the event zone. A slot whose bounds are not Ints
                    // fails the cast and is dropped by runCatching.
                    timeSlots = ((response["availableTimeSlots"] as? List<Map<String, Any?>>) ?: emptyList()).mapNotNull { slot ->
                        runCatching {
                            "${formatter.print(DateTime((slot["start_ts"] as Int) * 1000L, eventTimeZone()))} - ${formatter.print(DateTime((slot["end_ts"] as Int) * 1000L, eventTimeZone()))}"
                        }.getOrNull()
                    }

                    // Rooms without a string _id are skipped. A room whose id equals
                    // meetingLocation stays selected.
                    val rooms = ((response["availableRooms"] as? List<Map<String, Any?>>) ?: emptyList()).mapNotNull { room ->
                        (room["_id"] as? String)?.let { id ->
                            LocationSuggestion(
                                id,
                                room["title"] as? String ?: "",
                                room["description"] as? String ?: "",
                                meetingLocation == id,
                                room["capacity"] as? Int ?: 0
                            )
                        }
                    }

                    // Clears a chosen room that is no longer offered, so hasLocation and
                    // buildParams do not keep it.
                    if (rooms.none { it.id == meetingLocation }) {
                        meetingLocation = null
                    }

                    locationSuggestions = rooms

                    // Time slots are shown ahead of rooms. When neither came back, the view gets
                    // the no-locations state with the server flag.
                    if (timeSlots.isNotEmpty()) {
                        displayTimeSlotSuggestions()
                    } else if (locationSuggestions.isNotEmpty()) {
                        displayLocationSuggestions()
                    } else {
                        (super@NewMeetingPresenter.navView() as NewMeetingNavUi).showNoLocationsAvailable(noLocations)
                    }

                    updateCreateButton()
                }
            }
        }
    }

    /**
     * Uses the same five-of-more-than-six rule as the room list; the last argument is true when
     * six or fewer slots exist.
     */
    private fun displayTimeSlotSuggestions() {
        (super.navView() as NewMeetingNavUi).showDifferentTimeSlotsSuggestions(if (!expanded && timeSlots.size > 6) timeSlots.subList(0, 5) else timeSlots, timeSlots.size > 6, timeSlots.size <= 6)
    }

    /**
     * Create is enabled only when the title, at least one recipient, a location, a start and a
     * duration are all present.
     */
    fun updateCreateButton() {
        when {
            !hasTitle() ||
                    recipients.none() ||
                    !hasLocation() ||
                    startTime == 0L ||
                    duration == 0 -> {
                (super.navView() as NewMeetingNavUi).disableCreateMeetingButton()
            }

            else -> {
                (super.navView() as NewMeetingNavUi).enableCreateMeetingButton(themeColor)
            }
        }
    }

    private fun hasTitle() = !title.isNullOrEmpty()

    /**
     * Either typed text or a selected room counts as a location.
     */
    private fun hasLocation() = !location.isNullOrEmpty() ||
            (locationSuggestions.any { it.isSelected })

    /**
     * When offline, it shows a dialog and sends nothing. Otherwise it swaps the button for a
     * spinner and puts the current params on the doc's action button. The first emission, turned
     * into text, or null if there is none, goes to onSaveFinished.
     */
    fun createMeeting() {
        if (!common.NetworkInfo.isOnline()) {
            (super.navView() as NewMeetingNavUi).showNoInternetConnectionDialog()
        } else {
            (super.navView() as NewMeetingNavUi).hideCreateButton()
            (super.navView() as NewMeetingNavUi).showCreateProgressBar()

            val actionButton = (this.navDoc as MeetingNavDoc).getActions().getActionButton()
            actionButton.params = buildParams()

            executor.scope.launch {
                onSaveFinished(executor.executeAppScriptFlow<Any>(actionButton).firstOrNull()?.toString())
            }
        }
    }

    fun onSaveFinished(message: String?) {
        (super.navView() as NewMeetingNavUi).hideCreateProgressBar()
        (super.navView() as NewMeetingNavUi).showCreateButton()

        (super.navView() as NewMeetingNavUi).showToastMessage(message)
    }

    /**
     * A selected room wins and sends an empty location; otherwise the typed text is sent with an
     * empty meeting_location. The start goes as seconds, so 90,000 ms is sent as 90.
     */
    fun buildParams(): Map<String, Any> = HashMap<String, Any>().apply {
        put("title", title ?: "")

        locationSuggestions.firstOrNull { it.isSelected }
            ?.id.let { meetingLocation ->
                if (!meetingLocation.isNullOrEmpty()) {
                    put("meeting_location", meetingLocation)
                    put("location", "")
                } else {
                    put("meeting_location", "")
                    put("location", location ?: "")
                }
            }

        put("participants", recipients.filterIsInstance<InternalRecipient>().map { it.recipient.getId() })
        put("externals", recipients.filterIsInstance<ExternalRecipient>().map { it.email })
        put("start_ts", startTime.toSeconds())
        put("duration", duration)

        // V4 sends description and internal_notes; other versions send only notes.
        if (isMeetingsV4) {
            put("description", notes ?: "")
            put("internal_notes", internalNotes ?: "")
        } else {
            put("notes", notes ?: "")
        }
    }

    /**
     * Edit mode paints the stored fields, hides create and shows delete. New mode hides delete and
     * shows create disabled until the form is complete.
     */
    fun showInitialState() {
        if (isEditMode) {
            (super.navView() as NewMeetingNavUi).showLocationSuggestionsLoading(isCustomLocationAllowed())
            (super.navView() as NewMeetingNavUi).showTitleText(title)
            (super.navView() as NewMeetingNavUi).showLocationText(location)
            (super.navView() as NewMeetingNavUi).showDateAndTime(startTime, eventTimeZone())
            (super.navView() as NewMeetingNavUi).showNotesText(notes)

            if (isMeetingsV4) {
                (super.navView() as NewMeetingNavUi).showInternalNotesText(internalNotes)
            }

            (super.navView() as NewMeetingNavUi).hideCreateButton()
            (super.navView() as NewMeetingNavUi).showDeleteButton()
            return
        }

        (super.navView() as NewMeetingNavUi).hideDeleteButton()
        (super.navView() as NewMeetingNavUi).disableCreateMeetingButton()
        (super.navView() as NewMeetingNavUi).showCreateButton()
    }

    companion object {
        /**
         * Integer division truncates, so 1999 ms becomes 1.
         */
        fun Long.toSeconds() = this / 1000
    }
}
