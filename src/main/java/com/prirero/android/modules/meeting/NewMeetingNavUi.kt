/*
 * Drives a form for creating or editing a meeting: title, participants, location, date, duration
 * and notes. onViewCreated binds the views, builds the recipient and duration adapters and applies
 * the brand color. onActivityCreated then creates the presenter from those adapters, fills labels,
 * asks for the initial state and attaches listeners, in that order. From then on, user input flows
 * out through text watchers, a debounced participant flow and throttled clicks, and the presenter
 * calls back into the public show, hide and enable methods to redraw the form. A single container
 * and show-more toggle are shared by location suggestions and alternative timeslots, and
 * onDestroyView detaches the watchers and click handlers.
 */
package com.prirero.android.modules.meeting

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.ListRecyclerAdapter
import com.prirero.android.dialogs.DurationSelectDialog
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MeetingNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.core.graphics.ColorUtils as ColorTools
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.ExternalRecipient as EmailRecipient
import androidx.core.widget.ImageViewCompat as ImageTintCompat
import o.IntervalTimePickerDialog
import com.google.android.material.card.MaterialCardView as LocationCardView
import common.MainApplication
import app.MeetingRecipient as MeetingInviteRecipient
import app.LocationSuggestion as MeetingLocation
import app.NewMeetingPresenter as MeetingNavPresenter
import android.widget.AutoCompleteTextView as RecipientAutoCompleteTextView
import common.ServiceLocator
import common.TemplateRenderer as TemplateUtils
import app.InternalRecipient as TextRecipient
import common.TrHelper as TranslationHelper
import shared.hideKeyboard
import o.isEmail
import o.onThrottledClick
import util.textChangesFlow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Implements DurationSelectDialogListener so the dialog opened by showDurationDialog reports its
 * choice back through onDurationSelected.
 */
class NewMeetingNavUi :
    NavFragment<MeetingNavDoc, MeetingNavPresenter?>(R.layout.fragment_newmeeting_nav),
    DurationSelectDialog.DurationSelectDialogListener {
    private lateinit var titleTextInput: TextInputLayout
    private lateinit var locationTextInput: TextInputLayout
    private lateinit var participantsContainerView: TextInputLayout
    private lateinit var participantsAutoComplete: RecipientAutoCompleteTextView
    private lateinit var dateTextInput: TextInputLayout
    private lateinit var notesTextInput: TextInputLayout
    private lateinit var createButton: Button
    private lateinit var createProgressBar: ProgressBar
    private lateinit var deleteMeeting: Button
    private lateinit var participantsContainerList: LinearLayout
    private lateinit var selectDateButton: Button
    private lateinit var selectDurationButton: Button
    private lateinit var durationTextInput: TextInputLayout
    private lateinit var participantsSearchProgress: ProgressBar
    private lateinit var locationsContainerList: LinearLayout
    private lateinit var alternativeTimeslotsLabelTv: TextView
    private lateinit var locationsHeaderTv: TextView
    private lateinit var showMoreLocationsTv: TextView
    private lateinit var showMoreChevron: ImageView
    private lateinit var noLocationsErrorTv: TextView
    private lateinit var locationsProgressBar: ProgressBar
    private lateinit var customLocationLabelTv: TextView
    private lateinit var locationsBg: View
    private lateinit var internalNotesTextInput: TextInputLayout
    private lateinit var externalInvitesAllowedLabelTv: TextView

    /**
     * Stays null until onActivityCreated. The presenter getter below uses !!, so any call to it
     * before then, such as a listener firing early, throws a NullPointerException.
     */
    private var _presenter: MeetingNavPresenter? = null
    val presenter: MeetingNavPresenter
        get() = _presenter!!
    private lateinit var recipientAdapter: ArrayAdapter<MeetingInviteRecipient> // Autocomplete suggested recipients
    private lateinit var durationsAdapter: ArrayAdapter<FormRow> // Duration types
    /**
     * Each watcher is kept after it is attached so onDestroyView can remove that same instance.
     * They remain null if the matching TextInputLayout has no EditText.
     */
    private var titleTextWatcher: TextWatcher? = null
    private var locationTextWatcher: TextWatcher? = null
    private var notesTextWatcher: TextWatcher? = null
    private var internalNotesTextWatcher: TextWatcher? = null

    /**
     * Must run before onActivityCreated, because the presenter is built from the adapters and
     * views that are assigned here as lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            // Converts 12 dp to pixels with the system density. At density 2.0 that is 24 px of
            // right padding, and only the right edge of the toolbar changes.
            val pRight = (12 * Resources.getSystem().displayMetrics.density).toInt()
            setPadding(paddingLeft, paddingTop, pRight, paddingBottom)
        }

        // The row layout follows the contrast appearance, picked once at creation, so a dark
        // appearance uses the dark autocomplete row.
        recipientAdapter = RecipientAdapter(
            requireContext(),
            if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark) {
                R.layout.autocomplete_row_dark
            } else {
                R.layout.autocomplete_row
            }
        )

        // Starts empty. The presenter receives this adapter and fills it with FormRow items, which
        // simple_list_item_1 shows through FormRow.toString.
        durationsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)

        titleTextInput = view.requireViewById(R.id.titleTextInputLayout)

        participantsContainerView = view.requireViewById(R.id.participantsAutoCompleteContainerLayout)
        participantsAutoComplete = view.requireViewById(R.id.participantsAutoCompleteContainerEdit)
        // With the no-op filter in RecipientAdapter, the dropdown lists exactly what the presenter
        // puts into recipientAdapter.
        participantsAutoComplete.setAdapter(recipientAdapter)
        locationTextInput = view.requireViewById(R.id.locationTextInputLayout)

        dateTextInput = view.requireViewById(R.id.dateTextInputLayout)
        durationTextInput = view.requireViewById(R.id.durationTextInputLayout)
        notesTextInput = view.requireViewById(R.id.notesTextInputLayout)
        internalNotesTextInput = view.requireViewById(R.id.internalNotesTextInputLayout)
        createButton = view.requireViewById(R.id.createButton)
        createProgressBar = view.requireViewById(R.id.createProgressBar)
        deleteMeeting = view.requireViewById(R.id.deleteButton)
        selectDateButton = view.requireViewById(R.id.selectDateButton)
        selectDurationButton = view.requireViewById(R.id.selectDurationButton)
        participantsContainerList = view.requireViewById(R.id.participantsContainerList)
        participantsSearchProgress = view.requireViewById(R.id.participantsSearchProgress)
        locationsHeaderTv = view.requireViewById(R.id.locationsHeaderTv)
        showMoreLocationsTv = view.requireViewById(R.id.showMoreLocationsTv)
        showMoreChevron = view.requireViewById(R.id.showMoreChevron)
        noLocationsErrorTv = view.requireViewById(R.id.noLocationsErrorTv)
        customLocationLabelTv = view.requireViewById(R.id.customLocationLabelTv)
        locationsProgressBar = view.requireViewById(R.id.locationsProgressBar)
        locationsContainerList = view.requireViewById(R.id.locationsContainerList)
        locationsBg = view.requireViewById(R.id.locationsBg)
        alternativeTimeslotsLabelTv = view.requireViewById(R.id.alternativeTimeslotsLabelTv)
        externalInvitesAllowedLabelTv = view.requireViewById(R.id.externalInvitesAllowedLabelTv)

        // The navigation bar background color from the theme is the brand color. Color.WHITE is
        // used when that value can't be parsed.
        themeHelper.apply {
            val brandColor: Int = parseColorOrDefault(
                theme.default.path("navigation_bar").path("background_color").asText(),
                Color.WHITE
            )

            // The same RGB with alpha 50 of 255, about 20% opacity, is used for the disabled
            // create button.
            val transparentBrandColor: Int = Color.argb(
                50,
                Color.red(brandColor),
                Color.green(brandColor),
                Color.blue(brandColor)
            )

            // ColorStateList takes the first state set that matches. An enabled button gets
            // brandColor, and the empty set catches every other state, so a disabled button gets
            // the faded color.
            createButton.backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(brandColor, transparentBrandColor)
            )
            createButton.setTextColor(navigationTitleColor())

            // The show-more label and chevron use the same brand color as the create button, so
            // the toggle looks clickable.
            showMoreLocationsTv.setTextColor(
                parseColorOrDefault(
                    theme.default.path("navigation_bar").path("background_color").asText(),
                    Color.WHITE
                )
            )
            ImageTintCompat.setImageTintList(
                showMoreChevron,
                ColorStateList.valueOf(
                    parseColorOrDefault(
                        theme.default.path("navigation_bar").path("background_color").asText(),
                        Color.WHITE
                    )
                )
            )
        }
    }

    /**
     * The order below matters. setup runs before the initial state is shown, and listeners are
     * attached after showInitialState, so text placed in the fields before initListeners never
     * reaches the watchers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter takes this fragment, the nav doc, the root view and both adapters. It
        // fills those adapters and calls back into the show and hide methods here.
        _presenter =
            MeetingNavPresenter(
                this,
                navDoc,
                view,
                recipientAdapter,
                durationsAdapter
            )
        presenter.setup()

        setFormHints(trHelper)
        setFormTexts(trHelper)
        setAutoCompleteFieldMinNumOfCharToType()
        presenter.showInitialState()
        initListeners()

        styleUIForContrastMode()
    }

    /**
     * Every field gets the same stroke. The contrast colors and the scroller theme are applied
     * only when the appearance is not Default.
     */
    private fun styleUIForContrastMode() {
        val textInputFields = listOf(
            titleTextInput,
            participantsContainerView,
            locationTextInput,
            dateTextInput,
            durationTextInput,
            notesTextInput,
            internalNotesTextInput
        )

        // Both the focused and the unfocused states use black at alpha (0.15 * 255).toInt() = 38,
        // so focus does not change the box outline.
        val textInputStrokeColors =
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(-android.R.attr.state_focused)
                ),
                intArrayOf(
                    ColorTools.setAlphaComponent(Color.BLACK, (0.15f * 255).toInt()),
                    ColorTools.setAlphaComponent(Color.BLACK, (0.15f * 255).toInt())
                )
            )

        for (field in textInputFields) {
            field.setBoxStrokeColorStateList(textInputStrokeColors)
        }

        // Default appearance keeps the layout's own colors. Any other appearance overrides the
        // icon, hint, text and background colors of each field.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            Themer.applyTheme(view?.findViewById<View>(R.id.scroller), NullNode.instance, ContrastModeColor.Background3)

            for (field in textInputFields) {
                field.setStartIconTintList(
                    ColorStateList.valueOf(contrastModeHelper.color(ContrastModeColor.Foreground2)))
                field.hintTextColor =
                    ColorStateList.valueOf(contrastModeHelper.color(ContrastModeColor.Foreground2))
                field.editText?.apply {
                    this.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1))
                    this.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background3))
                }
            }

            // These run after the loop, so the location box and its section background use
            // Background1 rather than the Background3 set on the fields above.
            locationTextInput.boxBackgroundColor =
                contrastModeHelper.color(ContrastModeColor.Background1)
            locationsBg.setBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background1))

            locationsHeaderTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1))
            alternativeTimeslotsLabelTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground2))
            customLocationLabelTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1))
        }
    }

    fun showExternalInvitesEnabled(enabled: Boolean) {
        externalInvitesAllowedLabelTv.visibility = if(enabled) View.VISIBLE else View.GONE
    }

    fun setupInternalNotesViews(isMeetingsV4: Boolean) {
        internalNotesTextInput.visibility = if(isMeetingsV4) View.VISIBLE else View.GONE
    }

    /**
     * Labels come from translation keys, so what each field shows depends on the translation data
     * loaded in trHelper.
     */
    private fun setFormHints(tr: TranslationHelper) {
        titleTextInput.hint = tr.translate("meetings.form_labels.title")
        participantsContainerView.hint = tr.translate("meetings.form_labels.participants")
        locationTextInput.hint = tr.translate("meetings.form_labels.location")
        dateTextInput.hint = tr.translate("meetings.form_labels.date")
        durationTextInput.hint = tr.translate("meetings.form_labels.duration")
        internalNotesTextInput.hint = tr.translate("meetings.form_labels.internal_notes")
        notesTextInput.hint = tr.translate("meetings.form_labels.description")
    }

    private fun setFormTexts(tr: TranslationHelper) {
        createButton.text = tr.translate("meetings.form_labels.create_button")
        deleteMeeting.text = tr.translate("newmeeting_nav.delete_button")
        locationsHeaderTv.text = tr.translate("newmeeting_nav.booking_title")
        noLocationsErrorTv.text = tr.translate("newmeeting_nav.no_locations_available")
        showMoreLocationsTv.text = tr.translate("newmeeting_nav.show_more")
        customLocationLabelTv.text = tr.translate("newmeeting_nav.booking_disclaimer")
        alternativeTimeslotsLabelTv.text = tr.translate("newmeeting_nav.time_slots_available")
        externalInvitesAllowedLabelTv.text = tr.translate("newmeeting_nav.external_invitee_suggestion")
    }

    private fun setAutoCompleteFieldMinNumOfCharToType() {
        // With threshold 1 the dropdown can open after a single typed character. The content still
        // comes from the presenter's search results.
        participantsAutoComplete.threshold = 1
    }

    /**
     * Builds the row, wires its remove icon, then inserts it at the top of the list and clears the
     * input.
     */
    fun addRecipientRowView(recipient: MeetingInviteRecipient) {
        val newRecipientRowView = createRecipientRowView(recipient)
        addRecipientRowViewListeners(newRecipientRowView, recipient)
        updateAutocompleteField(newRecipientRowView)
    }

    /**
     * The row is inflated against participantsContainerView for layout params but is not attached.
     * updateAutocompleteField adds it to participantsContainerList later.
     */
    fun createRecipientRowView(recipient: MeetingInviteRecipient): ViewGroup {
        val rv = LayoutInflater.from(context).inflate(
            R.layout.selected_participant_row,
            participantsContainerView, false
        ) as ViewGroup

        (rv.requireViewById<View>(R.id.text) as TextView).text = when (recipient) {
            is TextRecipient -> recipient.recipient.token
            is EmailRecipient -> recipient.email
        }
        // The recipient is kept as the row's tag, so the row can be matched to its recipient
        // later.
        rv.tag = recipient

        return rv
    }

    fun addRecipientRowViewListeners(
        recipientRowView: ViewGroup,
        meetingInviteRecipient: MeetingInviteRecipient
    ) {
        // Removes the recipient from the presenter first, then drops its row, so the presenter's
        // list and the visible rows stay in step.
        recipientRowView.requireViewById<View>(R.id.icon).setOnClickListener {
            presenter.removeRecipient(meetingInviteRecipient)
            participantsContainerList.removeView(recipientRowView)
        }
    }

    fun updateAutocompleteField(newRecipientRowView: ViewGroup?) {
        // Index 0 places the newest recipient above the earlier ones.
        participantsContainerList.addView(newRecipientRowView, 0)
        // Clearing the input also sends an empty string through the debounced flow in
        // initListeners, where the empty check keeps it from starting a search.
        participantsAutoComplete.setText("")
    }

    /**
     * For "edit_meeting" the params must be non-null and a map that allows writes. A null value or
     * a read-only map makes the cast or putAll throw.
     */
    override fun addParamsToNavigationAction(
        actionKey: String?,
        params: Map<String, Any?>?
    ) {
        super.addParamsToNavigationAction(actionKey, params)

        // The presenter's editParams are merged into the navigation params, so the edit screen
        // gets this meeting's data. Keys that already exist are overwritten.
        if ("edit_meeting" == actionKey) {
            (params as MutableMap<String, Any?>).putAll(presenter.editParams)
        }
    }

    /**
     * Empty on purpose: a reload trigger leaves the form and the presenter's state untouched.
     */
    override fun onReloadTriggered() {}

    /**
     * Listeners are attached once per view, in onActivityCreated. Watchers are kept in fields so
     * that onDestroyView can remove these exact instances.
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * Binds the four text watchers, the debounced participant search, the dropdown selection and
     * the four throttled buttons. It runs once per view, from onActivityCreated.
     */
    private fun initListeners() {
        // editText may be null, and then no watcher is stored and onDestroyView has nothing to
        // remove.
        titleTextWatcher = titleTextInput.editText?.let {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Each edit sends the full current text, with null turned into "". Later calls to
                // showTitleText also land here, because setText fires attached watchers.
                override fun afterTextChanged(s: Editable?) {
                    presenter.onTitleChanged((s ?: "").toString())
                }
            }
            it.addTextChangedListener(watcher)
            watcher
        }

        locationTextWatcher = locationTextInput.editText?.let {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    presenter.onLocationChanged((s ?: "").toString())
                }
            }
            it.addTextChangedListener(watcher)
            watcher
        }

        notesTextWatcher = notesTextInput.editText?.let {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Notes and internal notes are written straight to presenter properties,
                    // unlike title and location, which go through change callbacks.
                    presenter.notes = (s ?: "").toString()
                }
            }
            it.addTextChangedListener(watcher)
            watcher
        }

        internalNotesTextWatcher = internalNotesTextInput.editText?.let {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    presenter.internalNotes = (s ?: "").toString()
                }
            }
            it.addTextChangedListener(watcher)
            watcher
        }

        // Debouncing by 500 ms means only the text that stays still for half a second is handled.
        // Typing "jo" then "joh" quickly handles "joh" alone. The flow runs in the view lifecycle
        // scope, so it stops when the view is destroyed.
        participantsContainerView.editText?.let {
            it.textChangesFlow()
                .debounce(500)
                .filter { text -> text != null }
                .onEach { text ->
                    val meetingPresenter = presenter
                    val query = text.toString()
                    // An email address while no search is pending is skipped here. An email
                    // address with a search pending becomes an EmailRecipient, and any other
                    // non-empty text starts a recipient search.
                    if (!query.isEmail() || meetingPresenter.hasPendingSearch()) {
                        if (query.isEmail()) {
                            // The scope comes from the presenter's ui, cast back to this class, so
                            // addRecipient runs only while that view's lifecycle is at least
                            // STARTED.
                            val scope = (meetingPresenter.ui!! as NewMeetingNavUi).viewLifecycleOwner.lifecycleScope
                            scope.launchWhenStarted {
                                meetingPresenter.addRecipient(EmailRecipient(query))
                            }
                        } else if (!TextUtils.isEmpty(query)) {
                            meetingPresenter.lastSearchQuery = null
                            // The previous search job is cancelled, so results from an older query
                            // can't arrive after a newer one starts.
                            meetingPresenter.searchJob?.cancel()
                            val lastQuery: String? = meetingPresenter.lastSearchQuery
                            if (lastQuery != null && query.contains(lastQuery)) {
                                return@onEach
                            }
                            meetingPresenter.lastSearchQuery = null

                            val scope = (meetingPresenter.ui!! as NewMeetingNavUi).viewLifecycleOwner.lifecycleScope
                            // The job is saved on the presenter, so the next query can cancel it.
                            meetingPresenter.searchJob = scope.launchWhenStarted {
                                meetingPresenter.searchRecipients(query)
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        // The object also implements ListRecyclerAdapter.OnItemClickListener with an empty body.
        // Only the AdapterView overload does anything.
        participantsAutoComplete.onItemClickListener =
            object : ListRecyclerAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
                override fun onItemClick(info: BaseRowInfo) {
                }

                // The clicked item comes from the adapter at that position. A null adapterView
                // fails the cast and throws.
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val recipient =
                        adapterView?.getItemAtPosition(position) as MeetingInviteRecipient
                    presenter.addRecipient(recipient)
                }
            }

        // All four buttons use throttled clicks, so quick repeated taps don't create or delete a
        // meeting twice.
        deleteMeeting.onThrottledClick { showDeleteAlertDialog() }
        createButton.onThrottledClick { presenter.createMeeting() }
        selectDateButton.onThrottledClick { presenter.onDateClicked() }
        selectDurationButton.onThrottledClick { presenter.onDurationClicked() }
    }

    /**
     * Removes exactly the watcher instances stored in initListeners and clears the click handlers,
     * so the destroyed view holds no listeners that reach the presenter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleTextInput.editText?.removeTextChangedListener(titleTextWatcher)
        locationTextInput.editText?.removeTextChangedListener(locationTextWatcher)
        notesTextInput.editText?.removeTextChangedListener(notesTextWatcher)
        internalNotesTextInput.editText?.removeTextChangedListener(internalNotesTextWatcher)
        participantsAutoComplete.onItemClickListener = null
        deleteMeeting.setOnClickListener(null)
        createButton.setOnClickListener(null)
        selectDateButton.setOnClickListener(null)
        selectDurationButton.setOnClickListener(null)
    }

    /**
     * R.id.text is the TextView in each row where ArrayAdapter writes the item's toString().
     */
    private inner class RecipientAdapter(
        context: Context,
        rowLayout: Int
    ) :
        ArrayAdapter<MeetingInviteRecipient>(context, rowLayout, R.id.text) {
        // Leaves the recipients supplied by the presenter's search unfiltered
        private val filterImpl: Filter = object : Filter() {
            // Returns empty results without reading the constraint, so typed text never narrows or
            // replaces the adapter's contents.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                return FilterResults()
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            }
        }

        /**
         * AutoCompleteTextView asks for this filter on every text change. Returning the no-op
         * filter leaves the presenter as the only source of the list.
         */
        override fun getFilter(): Filter {
            return filterImpl
        }
    }

    /**
     * The field shows the translated label. A null duration is passed to the presenter as 0.
     */
    override fun onDurationSelected(duration: Int?, durationText: String) {
        durationTextInput.editText?.setText(trHelper.translate(durationText))
        presenter.onDurationSelected(duration ?: 0)
    }

    /**
     * A null text becomes "" before translation, which leaves the duration field blank or showing
     * whatever the translator returns for "".
     */
    fun showDurationText(durationText: String?) {
        durationTextInput.editText?.setText(trHelper.translate(durationText.orEmpty()))
    }

    /**
     * The keyboard is hidden before super.onStop, while the activity and view are still reachable.
     */
    override fun onStop() {
        hideKeyboard(requireActivity(), view)
        super.onStop()
    }

    /**
     * The timestamp is formatted in the given zone, not the device zone. With "EEE dd MMMM HH:mm"
     * the result looks like "Tue 05 March 14:30", with names from the default locale.
     */
    fun showDateAndTime(timestamp: Long, timeZone: DateTimeZone) {
        val formatter = DateTimeFormat.forPattern(DAYINWEEK_DAYINMONTH_MONTH_HOUR_MINUTE)
        val dateText = formatter.print(DateTime(timestamp, timeZone))
        dateTextInput.editText?.setText(dateText)
    }

    /**
     * The dialog is attached to childFragmentManager and reports back to this fragment's
     * onDurationSelected.
     */
    fun showDurationDialog(durationsAdapter: ArrayAdapter<FormRow>) {
        val dialog = DurationSelectDialog()
        dialog.setDurationSelectDialogListener(this)
        dialog.setDurationsAdapter(durationsAdapter)
        dialog.show(childFragmentManager, "duration_picker")
    }

    /**
     * initialDateMillis and endDateTimeMillis are epoch millis. timeZone supplies the offsets
     * needed to match the picker's UTC calendar.
     */
    fun showDatePickerDialog(
        initialDateMillis: Long,
        endDateTimeMillis: Long,
        timeZone: DateTimeZone
    ) {
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        // MaterialDatePicker works in UTC-based millis, so the zone offset is added to make the
        // calendar land on the wall-clock day in timeZone. For example, 23:30 UTC in a UTC+2 zone
        // is 01:30 the next day; adding 2 h moves the millis onto that next day. The start is
        // built from initialDateMillis and the end from endDateTimeMillis, but never before the
        // start (an event that ended over a week ago), which the calendar cannot show.
        calendarConstraintsBuilder.setStart(
            timeZone.getOffset(initialDateMillis)
                .toLong() + initialDateMillis
        )
        val calendarEndMillis = maxOf(initialDateMillis, endDateTimeMillis)
        calendarConstraintsBuilder.setEnd(
            timeZone.getOffset(calendarEndMillis)
                .toLong() + calendarEndMillis
        )

        // The earliest allowed day is the start of today in timeZone, as raw epoch millis with no
        // offset added, unlike the calendar bounds.
        val minDateValidator: CalendarConstraints.DateValidator =
            DateValidatorPointForward.from(
                DateTime.now(timeZone).withTimeAtStartOfDay().millis
            )
        // Days from the offset-adjusted end onward can't be picked. With a UTC+2 zone and an end
        // at 22:00 UTC, the cutoff moves to 00:00 the next day.
        val maxDateValidator: CalendarConstraints.DateValidator =
            DateValidatorPointBackward.before(
                endDateTimeMillis + timeZone.getOffset(endDateTimeMillis).toLong()
            )

        // allOf requires every validator to pass, so a day is enabled only if it is on or after
        // today and before the end.
        val validators = listOf(minDateValidator, maxDateValidator)
        val compositeDateValidator =
            CompositeDateValidator.allOf(validators)
        calendarConstraintsBuilder.setValidator(compositeDateValidator)

        // The preselected day gets the same offset shift as the calendar start, so it shows the
        // wall-clock day of initialDateMillis in timeZone.
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(initialDateMillis + timeZone.getOffset(initialDateMillis))
            .setCalendarConstraints(calendarConstraintsBuilder.build())
            .setTheme(R.style.MaterialCalendarThemeNeutral)

        val datePicker = builder.build()
        // The picked UTC-based millis go to DatePickerCallback together with timeZone and this
        // fragment.
        datePicker.addOnPositiveButtonClickListener { selection ->
            DatePickerCallback(timeZone, this)(selection)
        }
        datePicker.show(childFragmentManager, datePicker.toString())
    }

    fun showTimePickerDialog(
        hour: Int,
        minute: Int,
        is24HourView: Boolean,
        incrementSize: Int
    ) {
        // The picker gets the starting hour and minute, the 24-hour flag and incrementSize. The
        // chosen hour and minute go straight to presenter.onTimeSelected.
        val dialog = IntervalTimePickerDialog(
            requireContext(),
            { _, selectedHour, selectedMinute -> presenter.onTimeSelected(selectedHour, selectedMinute) },
            hour,
            minute,
            is24HourView,
            incrementSize
        )
        dialog.show()
    }

    /**
     * Shown on the activity's fragment manager. The !! throws if activityFragmentManager is null.
     */
    fun showNoInternetConnectionDialog() {
        val noInternetDialog: DialogFragment = NoInternetDialog()
        noInternetDialog.show(activityFragmentManager!!, "no_internet_dialog")
    }

    /**
     * A null listener on the negative button means dismiss just closes the dialog. Only the
     * positive button deletes.
     */
    fun showDeleteAlertDialog() {
        DialogBuilder(requireContext())
            .setMessage(trHelper.translate("newmeeting_nav.delete_alert.message"))
            .setNegativeButton(trHelper.translate("general.dismiss"), null)
            .setPositiveButton(
                trHelper.translate("newmeeting_nav.delete_button")
            ) { _, _ ->
                with(presenter) {
                    // meetingData must be non-null and navDoc must be a MeetingNavDoc. Otherwise
                    // the !! or the cast throws inside the click handler.
                    val meetingData = this.meetingData
                    val navDoc: MeetingNavDoc = this.navDoc!! as MeetingNavDoc
                    val actionButton = navDoc.actions.actionButton

                    // Assigning a new map replaces any earlier params on the action button,
                    // leaving just the meeting id.
                    actionButton.params = (
                        hashMapOf(
                            "id" to meetingData!!.meetingId
                        )
                    )

                    // handleDeleteResult is passed as the callback to executeAppScript, which runs
                    // the delete action.
                    this.appScriptsExecutor.executeAppScript(actionButton) {
                        handleDeleteResult()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * Shows the section with a spinner while suggestions load. The free-text location field and
     * its disclaimer appear only when custom locations are enabled.
     */
    fun showLocationSuggestionsLoading(customLocationsEnabled: Boolean) {
        locationsProgressBar.visibility = View.VISIBLE
        locationsHeaderTv.visibility = View.VISIBLE
        locationTextInput.visibility = if(customLocationsEnabled) View.VISIBLE else View.GONE
        customLocationLabelTv.visibility = if(customLocationsEnabled) View.VISIBLE else View.GONE

        locationsContainerList.visibility = View.VISIBLE
        locationsBg.visibility = View.VISIBLE
        alternativeTimeslotsLabelTv.visibility = View.GONE
        noLocationsErrorTv.visibility = View.GONE
    }

    /**
     * Rebuilds the list on each call, so passing the full list that should be visible keeps
     * repeated calls from adding duplicate rows.
     */
    fun showLocationSuggestions(
        locations: List<MeetingLocation>,
        hasShowMore: Boolean,
        allElementsShown: Boolean
    ) {
        // Clears old rows first, including any timeslot rows left by
        // showDifferentTimeSlotsSuggestions.
        locationsContainerList.removeAllViews()
        noLocationsErrorTv.visibility = View.GONE
        locationsProgressBar.visibility = View.GONE
        showMoreLocationsTv.visibility = when (hasShowMore) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        showMoreChevron.visibility = when (hasShowMore) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        showMoreLocationsTv.text = when (allElementsShown) {
            false -> trHelper.translate("newmeeting_nav.show_more")
            true -> trHelper.translate("newmeeting_nav.show_less")
        }
        // 180° points the chevron for "show more" while the list is collapsed. 0° matches "show
        // less" when every element is shown.
        showMoreChevron.rotation = when (allElementsShown) {
            false -> 180f
            true -> 0f
        }

        // These handlers replace the ones set by showDifferentTimeSlotsSuggestions, so the toggle
        // acts on whichever list was drawn last.
        showMoreLocationsTv.setOnClickListener {
            presenter.toggleLocationSuggestions()
        }

        showMoreChevron.setOnClickListener {
            presenter.toggleLocationSuggestions()
        }

        val recipientRowViews = locations.map { location ->
            createLocationRowView(location)
        }

        for (recipientRowView in recipientRowViews) {
            locationsContainerList.addView(recipientRowView)
        }

        // Picking a suggested location clears the free-text location. The location watcher then
        // sends "" to presenter.onLocationChanged.
        if(locations.any { it.isSelected }) {
            locationTextInput.editText?.text?.clear()
        }
    }

    /**
     * Hides every view in the location section, including the free-text field, and drops its rows.
     */
    fun hideLocationSuggestions() {
        locationsBg.visibility = View.GONE
        locationsHeaderTv.visibility = View.GONE
        locationsContainerList.removeAllViews()
        locationsContainerList.visibility = View.GONE
        alternativeTimeslotsLabelTv.visibility = View.GONE
        locationsProgressBar.visibility = View.GONE
        showMoreLocationsTv.visibility = View.GONE
        showMoreChevron.visibility = View.GONE
        noLocationsErrorTv.visibility = View.GONE

        locationTextInput.visibility = View.GONE
        customLocationLabelTv.visibility = View.GONE
    }

    /**
     * Reuses the location container and the show-more toggle for timeslot strings. The label and
     * the chevron are given the timeslot toggle here.
     */
    fun showDifferentTimeSlotsSuggestions(
        timeslots: List<String>,
        hasShowMore: Boolean,
        allElementsShown: Boolean
    ) {
        // Clears location rows before adding plain text timeslot rows. The label saying other
        // slots are available is shown.
        locationsContainerList.removeAllViews()
        alternativeTimeslotsLabelTv.visibility = View.VISIBLE
        noLocationsErrorTv.visibility = View.GONE
        locationsProgressBar.visibility = View.GONE
        showMoreLocationsTv.visibility = when (hasShowMore) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        showMoreChevron.visibility = when (hasShowMore) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        showMoreLocationsTv.text = when (allElementsShown) {
            false -> trHelper.translate("newmeeting_nav.show_more")
            true -> trHelper.translate("newmeeting_nav.show_less")
        }
        showMoreChevron.rotation = when (allElementsShown) {
            false -> 180f
            true -> 0f
        }

        // These handlers replace the location toggle from showLocationSuggestions, so both the
        // label and the chevron now toggle timeslots.
        showMoreLocationsTv.setOnClickListener {
            presenter.toggleTimeSlotSuggestions()
        }

        showMoreChevron.setOnClickListener {
            presenter.toggleTimeSlotSuggestions()
        }

        val recipientRowViews = timeslots.map { timeslot ->
            createTimeslotRowView(timeslot)
        }

        for (recipientRowView in recipientRowViews) {
            locationsContainerList.addView(recipientRowView)
        }
    }

    /**
     * Built in code instead of inflated. Each row is a plain TextView holding one timeslot string.
     */
    private fun createTimeslotRowView(timeslot: String): TextView {
        val tv = TextView(this.context)
        // 8 dp of top and bottom padding, converted with the system density. That is 16 px at
        // density 2.0.
        tv.setPadding(0, (8 * Resources.getSystem().displayMetrics.density).toInt(), 0, (8 * Resources.getSystem().displayMetrics.density).toInt())
        tv.setTextColor(
            if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default) {
                Color.parseColor("#18191A")
            } else {
                contrastModeHelper.color(ContrastModeColor.Foreground1)
            }
        )
        tv.text = timeslot
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        return tv
    }

    /**
     * Inflated against locationsContainerList for layout params only. The caller adds it to the
     * container.
     */
    private fun createLocationRowView(location: MeetingLocation): ViewGroup {
        val rv = LayoutInflater.from(context).inflate(
            R.layout.meeting_location_item,
            locationsContainerList, false
        ) as ViewGroup

        // Tapping any part of the row reports this location to the presenter, which may redraw the
        // list with a new selection.
        rv.setOnClickListener {
            presenter.onLocationSuggestionSelected(location)
        }

        val locationCardView = rv.requireViewById<LocationCardView>(R.id.locationCardView)
        val locationNameTv = rv.requireViewById<TextView>(R.id.locationNameTv)
        val locationCapacityTv = rv.requireViewById<TextView>(R.id.locationCapacityTv)
        val locationDetailsTv = rv.requireViewById<TextView>(R.id.locationDetailsTv)

        // A selected card gets a brand-colored stroke, using the same theme path and white
        // fallback as onViewCreated. Unselected cards get a fixed neutral stroke.
        locationCardView.setStrokeColor(
            if (location.isSelected) {
                val helper = ThemeHelper.getInstance()
                helper.parseColorOrDefault(
                    helper.theme.default.path("navigation_bar").path("background_color").asText(),
                    Color.WHITE
                )
            } else {
                Color.parseColor("#FFDDDDDD")
            }
        )
        locationNameTv.text = location.name
        // In "%1s" the 1 is a minimum width, not an argument index. Capacity 8 with a translation
        // of "seats" gives " · 8 seats".
        locationCapacityTv.text =
            String.format(
                " · %1s %2s",
                location.capacity,
                trHelper.translate("newmeeting_nav.capacity")
            )
        locationDetailsTv.text = location.details

        // Contrast colors override the card and text colors only outside the Default appearance,
        // as in styleUIForContrastMode.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            locationCardView.setCardBackgroundColor(contrastModeHelper.color(ContrastModeColor.Background3))
            locationNameTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground1))
            locationCapacityTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground2))
            locationDetailsTv.setTextColor(contrastModeHelper.color(ContrastModeColor.Foreground2))
        }

        return rv
    }

    /**
     * Stops loading in both cases and removes any rows. The flag chooses between an inline error
     * and hiding the section.
     */
    fun showNoLocationsAvailable(hasNoLocationsSetUp: Boolean) {
        showMoreLocationsTv.visibility = View.GONE
        showMoreChevron.visibility = View.GONE
        locationsProgressBar.visibility = View.GONE
        locationsContainerList.removeAllViews()
        // When no locations are set up there is nothing to apologize for, so the error stays
        // hidden. Otherwise, locations exist but none fit, and the error shows.
        noLocationsErrorTv.visibility = when(hasNoLocationsSetUp) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        // With no locations set up, the section background, header and disclaimer go away. The
        // location box turns transparent so it fits the form without its section.
        if(hasNoLocationsSetUp) {
            listOf<View>(locationsBg, locationsHeaderTv, customLocationLabelTv).forEach {
                it.visibility = View.GONE
            }
            locationTextInput.boxBackgroundColor = Color.TRANSPARENT
        }
    }

    /**
     * Uses the application context, so the toast can still show if this fragment is detached.
     */
    fun showToastMessage(message: String?) {
        Toast.makeText(
            MainApplication.appContext(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    fun enableCreateMeetingButton(buttonBackgroundColor: Int) {
        createButton.isEnabled = true
    }

    fun disableCreateMeetingButton() {
        createButton.isEnabled = false
    }

    fun showCreateButton() {
        createButton.visibility = View.VISIBLE
    }

    fun hideCreateButton() {
        createButton.visibility = View.GONE
    }

    fun showCreateProgressBar() {
        createProgressBar.visibility = View.VISIBLE
    }

    fun hideCreateProgressBar() {
        createProgressBar.visibility = View.GONE
    }

    fun showDeleteButton() {
        deleteMeeting.visibility = View.VISIBLE
    }

    fun hideDeleteButton() {
        deleteMeeting.visibility = View.GONE
    }

    /**
     * Opens the participant dropdown on demand, for example after the presenter has filled
     * recipientAdapter with search results.
     */
    fun showDropDown() {
        participantsAutoComplete.showDropDown()
    }

    /**
     * Calling this after initListeners fires the title watcher, which sends the same text back to
     * presenter.onTitleChanged. The other show text methods behave the same way with their
     * watchers.
     */
    fun showTitleText(titleText: String?) {
        titleTextInput.editText?.setText(titleText)
    }

    fun showLocationText(locationText: String?) {
        locationTextInput.editText?.setText(locationText)
    }

    fun showNotesText(notesText: String?) {
        notesTextInput.editText?.setText(notesText)
    }

    fun showInternalNotesText(internalNotesText: String?) {
        internalNotesTextInput.editText?.setText(internalNotesText)
    }

    fun showLoadingParticipantsProgressBar() {
        participantsSearchProgress.visibility = View.VISIBLE
    }

    fun hideLoadingParticipantsProgressBar() {
        participantsSearchProgress.visibility = View.GONE
    }

    /**
     * Date patterns use Joda-Time syntax. SEARCH_DELAY_MILLIS is one second.
     */
    companion object {
        const val DAYINWEEK_DAYINMONTH: String = "EEE dd MMMM"
        /**
         * Adds " HH:mm" to the day pattern. showDateAndTime uses this combined form.
         */
        const val DAYINWEEK_DAYINMONTH_MONTH_HOUR_MINUTE: String = DAYINWEEK_DAYINMONTH + " HH:mm"
        val SEARCH_DELAY_MILLIS: Long = TimeUnit.SECONDS.toMillis(1L)
    }

    /**
     * A single row of the duration list. Its shown text is derived from a template and a source
     * map when the object is built.
     */
    data class FormRow(
        var source: Map<String, Any>,
        var template: Map<String, Any>,
        val rendered: MutableMap<String, Any> = HashMap()
    ) {
        /**
         * Each template value is a String or null, and any other type throws ClassCastException at
         * the cast. The value is rendered with values from source, then translated. Keys already
         * in rendered are overwritten.
         */
        init {
            val renderValues = RenderValues(source)
            for (key in template.keys) {
                // For example, a template "title" holding a placeholder for minutes, with source
                // minutes = 30, renders to the filled-in text. The translator then maps that text.
                val renderedText = TemplateUtils.render(template[key] as String?, renderValues)
                rendered[key] = ServiceLocator.getTranslator().translate(renderedText)
            }
        }

        /**
         * ArrayAdapter shows this text in the duration list. A missing or non-String "title" shows
         * as an empty row.
         */
        override fun toString(): String {
            return when (val title = rendered["title"]) {
                is String -> title
                else -> ""
            }
        }
    }
}
