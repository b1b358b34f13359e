/*
 * Shows the installed events and pending invitations, with a card for the current event, a search
 * bar and a filter row, and sends the user on to the sync, landing or policy screens.
 * EventListViewModel supplies LiveData for the rows, the current event, one-shot actions and
 * errors. subscribe() observes these and hands each action type to a UI method. Views are bound in
 * onViewCreated before subscribe runs. The toolbar menu items exist only after onCreateOptionsMenu
 * calls setToolbarMenu, so any method that touches searchButton, accountsButton or legalButton
 * needs that call to have happened first. Row taps go either to the view model or to the
 * invitation flow, which checks legal requirements before navigating to SyncFragment.
 */
package com.prirero.android.eventlist

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.fasterxml.jackson.databind.node.MissingNode
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.adapters.decoration.SpacingDecoration
import com.prirero.android.databinding.FragmentEventsBinding
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.dialogs.RemoveInstalledEventDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.eventlist.data.EventListActionType
import com.prirero.android.eventlist.data.EventRowInfo
import com.prirero.android.eventlist.view.EventListFilterLayout
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.fragments.sync.SyncFragment
import com.prirero.android.fragments.sync.data.SyncParams
import com.prirero.android.legalrequirements.LegalRequirementsManager
import com.prirero.android.legalrequirements.PrireRoPolicyCreator
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.dialog.EventPolicyDialog
import com.prirero.android.modules.watermark.WatermarkViewModel
import org.joda.time.format.DateTimeFormat
import o.AccountsDialog
import common.ActivationCodes
import common.AppConfig
import app.Injection as AppDependencies
import shared.ErrorDialogs
import common.EventListAction
import common.EventListData
import common.EventListError
import o.EventListAdapter as EventsListAdapter
import common.Logger
import app.ImageLoader as NetworkImage
import util.addThrottledTextWatcher
import util.gone
import app.DeviceUtils
import o.AppDeps
import util.setVisibleOrGone
import util.show

/**
 * Implements the remove-event callback so that the RemoveInstalledEventDialog instances it shows
 * can report confirm or cancel back to this fragment.
 */
class EventListFragment : CoreFragment(R.layout.fragment_events), RemoveInstalledEventDialog.RemoveEventCallback {
    /**
     * Y position of the search bar, captured in initViews; animateSearch slides the bar back to
     * this value when opening search.
     */
    private var searchLayoutShownY = 0f
    private val viewModel: EventListViewModel by viewModels { EventListViewModel.Factory(this, arguments) }

    /**
     * Stays empty unless init finds a stored non-empty link, and an empty value keeps the legal
     * menu item hidden.
     */
    private var eventListLegalDocumentUrl: String = ""
    private var showBackIcon = false

    private var _binding: FragmentEventsBinding? = null
    /**
     * Throws IllegalStateException when read before onViewCreated or after onDestroyView, because
     * _binding is only non-null between those two calls.
     */
    val binding get() = checkNotNull(_binding)
    internal lateinit var adapter: EventsListAdapter
    private var watermark: View? = null

    /**
     * These lateinit fields are assigned in initToolbar and setToolbarMenu; reading them before
     * then throws UninitializedPropertyAccessException.
     */
    internal lateinit var backButton: Drawable
    internal lateinit var searchButton: MenuItem
    internal lateinit var accountsButton: MenuItem
    internal lateinit var legalButton: MenuItem

    private lateinit var searchTextWatcher: TextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to true both when the fragment has no arguments and when the key is absent.
        showBackIcon = arguments?.getBoolean(SHOW_BACK_ICON, true) ?: true
        init()
        setHasOptionsMenu(true)
    }

    /**
     * Called from onCreate, before the menu exists, so the link is already set when setToolbarMenu
     * decides whether the legal item is visible.
     */
    fun init() {
        AppDependencies.legalRequirementsManager.getStoredEventListLegalDocumentLink()?.let {
            if (it.isNotEmpty()) {
                eventListLegalDocumentUrl = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentEventsBinding.bind(view)
        watermark = requireActivity().findViewById(R.id.watermark)

        initViews()
        initAdapter()
        initListeners()

        // Gives the current event image the event name as its accessibility description.
        if (AppDependencies.eventSession().hasCurrentEvent) {
            binding.currentEventImage.contentDescription = AppDependencies.eventSession().currentEvent.eventName
        }

        // Subscribed last so the adapter and views already exist when the first LiveData values
        // are delivered.
        subscribe()
    }

    private fun initViews() {
        initToolbar()
        AppDeps.translations.let {
            searchLayoutShownY = binding.searchLayout.y
            // OR-ing onto the existing options adds Done as the keyboard action and stops the
            // keyboard from switching to a fullscreen extract editor, for example in landscape.
            binding.searchText.imeOptions = (binding.searchText.imeOptions or
                @Suppress("InlinedApi") EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
            binding.searchText.hint = it.translate("eventslist.search.placeholder")
            updateCurrentEventWidth()
            // The pull-to-refresh gesture is turned off; the refresh layout serves only as a
            // loading spinner, driven by showRefreshingProgress and hideRefreshingProgress.
            binding.eventListRefresh.isEnabled = false
            applyFabThemeColor()
            binding.noEventsLabel.text = it.translate("eventslist.search.noevents.title")
            binding.currentEventLabel.text = it.translate("eventslist.sections.current_event")
            binding.noInstanceError.text = it.translate("eventslist.invitations.no_invite")
        }
    }

    private fun initToolbar() {
        with (resources) {
            // checkNotNull turns a missing drawable into an IllegalStateException instead of
            // leaving a null icon.
            backButton = checkNotNull(ResourcesCompat.getDrawable(this, R.drawable.arrow_left, null))
        }
        backButton.setTint(ContextCompat.getColor(requireContext(), R.color.gray_dark))
        with (binding.eventsToolbar) {
            navigationIcon = backButton
            setNavigationContentDescription("Back")
        }

        (activity as? PrireRoActivity)?.setSupportActionBar(binding.eventsToolbar)
        (activity as? PrireRoActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showBackIcon)

        // Without the back icon no navigation click listener is set; the system back press is
        // still handled by the callback added in onActivityCreated.
        if (showBackIcon) {
            binding.eventsToolbar.setNavigationOnClickListener {
                viewModel.navigateBack(this)
            }
        }
    }

    private fun subscribe() {
        // The spinner stays until the first events value or an error arrives, and both of those
        // hide it.
        showRefreshingProgress()

        viewModel.eventsData.observe(viewLifecycleOwner) { eventsData ->
            if (eventsData?.rows.isNullOrEmpty()) {
                binding.noEventsLabel.show()
            }

            hideRefreshingProgress()
            // A null events value leads to the landing screen, and popUpTo with inclusive set
            // clears the whole nav_graph back stack.
            if (eventsData != null) refreshEventList(eventsData) else NavHostFragment.findNavController(this)
                .navigate(R.id.to_fragment_landing, null, navOptions {
                    popUpTo(R.id.nav_graph) { inclusive = true }
                })
        }

        viewModel.currentEvent.observe(viewLifecycleOwner) { prireRoEvent -> showCurrentEvent(prireRoEvent) }

        viewModel.actions.observe(viewLifecycleOwner) { currentAction ->
            currentAction ?: return@observe
            // Each payload cast expects the payload that matches its type (PrireRoEvent, Boolean
            // or String), and a mismatch throws ClassCastException. Types not listed here fall
            // through to Unit.
            when (currentAction.type) {
                EventListActionType.POP_FRAGMENT -> popFragmentEventually(currentAction.payload as PrireRoEvent)
                EventListActionType.SWITCH_EVENT -> switchEvent(currentAction.payload as PrireRoEvent)
                EventListActionType.CLEAR_TOOLBAR_NAVIGATION -> clearToolbarNavigationIcon()
                EventListActionType.UPDATE_LAYOUT -> updateLayout(currentAction.payload as Boolean)
                EventListActionType.HIDE_WATERMARK -> hideWatermark()
                EventListActionType.SHOW_WATERMARK -> showWatermark()
                EventListActionType.INSTALL_INVITATION -> installInvitationOrShowLegalRequirements(currentAction.payload as String)
                else -> Unit
            }
        }

        // The spinner is hidden even when the error value is null; only a non-null error opens a
        // dialog.
        viewModel.errors.observe(viewLifecycleOwner) { error ->
            hideRefreshingProgress()
            if (error != null) {
                showErrorDialog(error)
            }
        }
    }

    private fun applyFabThemeColor() {
        // MissingNode stands in for absent theme data so the path() chains below never meet null.
        // asText on a missing node yields an empty string, which leaves the color to the default
        // passed to parseColorOrDefault.
        val screens = themeHelper.theme.activationScreens ?: MissingNode.getInstance()
        // Reads activationScreens.button.background_color for the add button background, with the
        // app primary color as the fallback.
        val buttonColor = screens.path("button").path("background_color").asText()
        val backgroundTintList = ColorStateList.valueOf(
            themeHelper.parseColorOrDefault(buttonColor, ContextCompat.getColor(requireContext(), R.color.app_primary_color))
        )
        binding.eventListAdd.backgroundTintList = backgroundTintList

        // Reads activationScreens.button.title.font_color for the icon tint, with white as the
        // fallback.
        val fontColor = screens.path("button").path("title").path("font_color").asText()
        val imageTintList = ColorStateList.valueOf(
            themeHelper.parseColorOrDefault(fontColor, ContextCompat.getColor(requireContext(), android.R.color.white))
        )
        ImageViewCompat.setImageTintList(binding.eventListAdd, imageTintList)
    }

    private fun updateCurrentEventWidth() {
        AppConfig.current
    }

    private fun initListeners() {
        // Selects the event only when the session has a current event; otherwise the click does
        // nothing.
        binding.currentEventCard.setOnClickListener {
            val session = viewModel.eventSession
            if (session.hasCurrentEvent) {
                viewModel.selectEvent(session.currentEvent)
            }
        }
        // Returning true consumes the long press, so no regular click follows it.
        binding.currentEventCard.setOnLongClickListener {
            RemoveInstalledEventDialog(viewModel, AppDependencies.eventSession().currentEvent)
                .show(childFragmentManager, "remove_installed_event_dialog")
            true
        }
        binding.filterControls.setListener(object : EventListFilterLayout.Listener {
            override fun onFilterSelected(type: EventListFilterLayout.FilterType) {
                adapter.setFilterType(type)
            }
        })
        // Navigates to landing without popping anything, so back returns to this list.
        binding.eventListAdd.setOnClickListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.to_fragment_landing, null, null)
        }

        // Queries are throttled by SEARCH_DEBOUNCE (250 ms) and skipped while isActive() is false.
        // The returned watcher is kept so that onDestroyView can remove it.
        searchTextWatcher = binding.searchText.addThrottledTextWatcher(SEARCH_DEBOUNCE.toLong()) { query ->
            if (this.isActive()) search(query)
        }

        // When search is open, the back arrow closes it, restores the current event card and
        // clears the text; otherwise it leaves the screen by popping the nav back stack.
        binding.searchBack.setOnClickListener {
            DeviceUtils.hideKeyboard(context, it)
            if (binding.searchLayout.isVisible) {
                this.animateSearch(false)
                showCurrentEvent()
                binding.searchText.text = null
            } else {
                NavHostFragment.findNavController(this).popBackStack()
            }
        }

        // Closing takes two steps: with text present the first tap only clears it, and a tap on
        // the empty field closes the bar and hides the keyboard.
        binding.searchClose.setOnClickListener {
            if (binding.searchText.text.toString().isEmpty()) {
                this.animateSearch(false)
                showCurrentEvent()
                DeviceUtils.hideKeyboard(context, binding.searchText)
            } else {
                binding.searchText.text = null
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed together with the view. Because
        // it is enabled, it intercepts every system back press while the view exists and passes it
        // to the view model.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            }
        )
    }

    private fun backPressed() {
        this@EventListFragment.viewModel.navigateBack(this@EventListFragment)
    }

    fun switchEvent(prireRoEvent: PrireRoEvent) {
        // createRequest receives the event's activation code, eid and pid. Popping nav_graph
        // inclusively means back from sync does not return here.
        NavHostFragment.findNavController(this).navigate(
            SyncFragment.createRequest(prireRoEvent.actCode, prireRoEvent.eid, prireRoEvent.pid, null, null),
            navOptions { popUpTo(R.id.nav_graph) { inclusive = true } }
        )
    }

    override fun onResume() {
        super.onResume()
        // hide watermark while we are in the event list screen
        viewModel.actions.setValue(EventListAction(EventListActionType.HIDE_WATERMARK, null))
        // Emits every PictureInPictureActivities value.
        AppDependencies.pictureInPictureEvents.emitAll(PictureInPictureActivities.values())
    }

    /**
     * function to hide and show link
     *
     */
    fun showLegalDocumentButtonIfNeeded(eventListLegalUrl: String) {
        legalButton.isVisible = eventListLegalUrl.isNotEmpty()
    }

    override fun onPause() {
        super.onPause()
        // restore the watermark when we leave, only if it was visible here
        with(viewModel) {
            // SHOW_WATERMARK is posted only when a current event exists and a newly built
            // WatermarkViewModel for the list's watermark config reports VISIBLE.
            if (AppDependencies.eventSession().hasCurrentEvent &&
                WatermarkViewModel(EventListViewModel.watermarkConfig()).currentState() == WatermarkViewModel.WatermarkState.VISIBLE) {
                actions.setValue(EventListAction(EventListActionType.SHOW_WATERMARK, null))
            }
        }
    }

    private fun popFragmentEventually(prireRoEvent: PrireRoEvent) {
        // Returns silently when the fragment is no longer attached to an activity.
        val activity = activity ?: return

        val navController = NavHostFragment.findNavController(this)
        // If the back stack has entries and the pop succeeds, the previous screen comes back and
        // the activity toolbar is reset; otherwise the event is selected with the extra flag set
        // to true.
        if (navController.currentBackStack.value.isNotEmpty() && navController.popBackStack()) {
            (activity as? PrireRoActivity)?.resetToolbar()
        } else {
            viewModel.selectEvent(prireRoEvent, true)
        }
    }

    private fun initAdapter() {
        adapter = EventsListAdapter(object : EventsListAdapter.RowListener {
            override fun onRowClick(v: View, eventRowInfo: EventRowInfo) {
                // Hides the keyboard before acting on the row.
                DeviceUtils.hideKeyboard(v.context, v)
                when (eventRowInfo.type) {
                    // invitation is asserted non-null for INVITATION rows, and its activation code
                    // starts the legal-requirements check.
                    EventRowInfo.Type.INVITATION -> installInvitationOrShowLegalRequirements(
                        eventRowInfo.invitation!!.actcode
                    )
                    EventRowInfo.Type.EVENT -> viewModel.selectEvent(eventRowInfo.event)
                    else -> Logger.debug(eventRowInfo.toString())
                }
            }

            override fun onRowLongClick(view: View, eventRowInfo: EventRowInfo) {
                // Only installed events can be removed; long presses on other row types are
                // ignored.
                if (eventRowInfo.type == EventRowInfo.Type.EVENT) {
                    RemoveInstalledEventDialog(viewModel, eventRowInfo.event!!)
                        .show(childFragmentManager, "remove_installed_event_dialog")
                }
            }

            override fun onRowsChanged() {
                (binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
                invalidateAdapterDecorations()
                binding.recyclerView.adapter?.let { showOrHideNoEventsLabel(it.itemCount == 0) }
            }
        })

        setLayoutManager()

        // Converts 16 dp to pixels with the system display density, so a density of 2.75 gives 44
        // px; the same value is used for both spacing arguments.
        val itemSpace = (Resources.getSystem().displayMetrics.density * 16).toInt()
        binding.recyclerView.addItemDecoration(SpacingDecoration(itemSpace, itemSpace, true))
        binding.recyclerView.adapter = adapter
    }

    private fun showOrHideNoEventsLabel(show: Boolean) {
        binding.noEventsLabel.setVisibleOrGone(show)
    }

    private fun refreshEventList(eventsData: EventListData) {
        val list = eventsData.rows
        // Rows are changed before setRows so the adapter already sees TESTING status when it
        // filters; the returned count decides whether the testing filter is offered.
        val nonProductionEventsCount = changeStatusToTestingForAllNonProductionEvents(list)
        showTestingFilterEventually(nonProductionEventsCount)
        adapter.setRows(list, eventsData.extras)
    }

    private fun changeStatusToTestingForAllNonProductionEvents(eventRowInfos: List<EventRowInfo>): Int {
        // Every row not in PRODUCTION is rewritten to TESTING in place, and the number of changed
        // rows is returned. For example, 5 rows with 2 non-production ones yield 2.
        return eventRowInfos.filter { rowInfo -> rowInfo.stageStatus != EventRowInfo.StageStatus.PRODUCTION }
            .onEach { rowInfo -> rowInfo.stageStatus = EventRowInfo.StageStatus.TESTING }
            .size
    }

    private fun showTestingFilterEventually(numOfTestingEvents: Int) {
        // The filter view is found by its FilterType tag; if no such view exists, nothing changes.
        binding.filterControls.findViewWithTag<View>(EventListFilterLayout.FilterType.TESTING)?.apply {
            if (numOfTestingEvents > 0) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setToolbarMenu()
    }

    private fun setToolbarMenu() {
        // The menu is inflated straight into eventsToolbar rather than through the inflater passed
        // in, and the lateinit menu items are bound here.
        binding.eventsToolbar.setTitle(trHelper.get("section_title.other_events"))
        binding.eventsToolbar.inflateMenu(R.menu.add_event_menu)
        accountsButton = binding.eventsToolbar.menu.findItem(R.id.menu_accounts)
        accountsButton.setOnMenuItemClickListener {
            AccountsDialog(viewModel, requireContext()).show()
            true
        }

        searchButton = binding.eventsToolbar.menu.findItem(R.id.search)
        searchButton.setOnMenuItemClickListener {
            animateSearch(true)
            binding.searchText.requestFocus()
            DeviceUtils.showKeyboard(context, binding.searchText)
            true
        }

        legalButton = binding.eventsToolbar.menu.findItem(R.id.legal_document)
        legalButton.setOnMenuItemClickListener {
            openPolicyLink(eventListLegalDocumentUrl)
            true
        }

        // The accounts item is shown only while the observed accounts list is non-empty.
        viewModel.accounts.observe(viewLifecycleOwner) { list -> accountsButton.setVisible(list.isNotEmpty()) }
        showLegalDocumentButtonIfNeeded(eventListLegalDocumentUrl)
    }

    fun openPolicyLink(legalDocumentUrl: String) {
        // A no-op checkbox listener is enough here because only the link is opened; the
        // LegalRequirement carries just the URL, with an empty id and label.
        val prireRoPolicyCreator = PrireRoPolicyCreator(requireActivity(), EmptyPolicyCheckBoxListener())
        prireRoPolicyCreator.openPolicyLink(LegalRequirement().apply {
            id = ""
            linkLabel = ""
            link = legalDocumentUrl
        })
    }

    fun setLayoutManager() {
        AppConfig.current
        // With one span every row fills the width: the lookup gives view type 2 one span and other
        // types columns spans, and both are 1 here.
        val columns = 1

        val recyclerView = binding.recyclerView
        val gridLayoutManager = GridLayoutManager(activity, 1)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return adapter.getItemViewType(position).let {
                    if (it == 2) 1 else columns
                }
            }
        }

        recyclerView.layoutManager = gridLayoutManager
    }

    /// Searching

    fun search(query: String) {
        // Filtering is left to the adapter, and scrolling to the top shows the first match.
        adapter.setSearchQuery(query)
        (binding.recyclerView.layoutManager as? GridLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    /// Accepting Invitations

    fun installInvitationOrShowLegalRequirements(activationCode: String) {
        // The cleaned code is used only for the legal-requirements lookup; the original code is
        // what gets installed.
        val cleanedCode = ActivationCodes.clean(activationCode)
        // There are three outcomes. If requirements are found, the policy dialog opens. If the
        // download fails, the cause is logged and the operation_failed error is shown. If there
        // are no requirements, the invitation is installed at once.
        AppDependencies.legalRequirementsManager.getLegalRequirementsForBrandAndShortCode(
            AppConfig.current.normalizedBranding,
            cleanedCode,
            object : LegalRequirementsManager.LoadLegalRequirementsCallback {
                override fun onDownloadSuccess(legalRequirements: ArrayList<LegalRequirement>) =
                    showPolicyDialog(activationCode, legalRequirements)

                override fun onDownloadFailed(cause: Throwable) {
                    Logger.error(cause.toString())
                    ErrorDialogs.show(childFragmentManager, 1721, "general.operation_failed")
                }

                override fun onDownloadMissing() = installInvitation(activationCode)
            }, this::class.java.simpleName
        )
    }

    fun invalidateAdapterDecorations() {
        binding.recyclerView.invalidateItemDecorations()
    }

    private fun showPolicyDialog(activationCode: String, legalRequirements: ArrayList<LegalRequirement>) {
        // The lambda given to the dialog is this method's only route to installInvitation.
        val policyDialog = EventPolicyDialog.newInstance { installInvitation(activationCode) }
        // ArrayList is Serializable, so the list can travel in the arguments bundle under
        // legal_requirements.
        policyDialog.arguments = Bundle().apply { putSerializable("legal_requirements", legalRequirements) }
        policyDialog.show(childFragmentManager, "event_policy_dialog")
    }

    fun installInvitation(activationCode: String) {
        // Marks the sync as an invitation opened from the list. Unlike switchEvent, nothing is
        // popped, so back returns to this list.
        val properties = SyncParams.isAnInvitation(true).openedFromEventList(true)
        NavHostFragment.findNavController(this).navigate(
            SyncFragment.createRequest(activationCode, null, null, properties, null)
        )
    }

    /// Remove event

    override fun onRemoveEventConfirm(prireRoEvent: PrireRoEvent) {
        // Removal is left to the view model; cancel needs no action.
        viewModel.removeEvent(prireRoEvent)
    }

    override fun onRemoveEventCancel() {}

    fun removeEventRow(eventToRemove: PrireRoEvent) {
        // The row is rebuilt from the event with fromEvent so the adapter can match it and remove
        // it.
        adapter.removeRow(EventsListAdapter.fromEvent(eventToRemove))
    }

    fun clearToolbarNavigationIcon() {
        binding.eventsToolbar.navigationIcon = null
    }

    /// CURRENT EVENT

    private fun showCurrentEvent(prireRoEvent: PrireRoEvent? = viewModel.currentEvent.value) {
        // Called without an argument, it uses the value held in viewModel.currentEvent. A null
        // event, or one that fromEvent cannot turn into a row, hides the card.
        prireRoEvent?.let {
            val rowInfo = EventsListAdapter.fromEvent(prireRoEvent)
            if (rowInfo == null) {
                hideCurrentEvent()
                return
            }
            binding.llCurrentEvent.show()
            // The logo URL is built from the event's node: nodeUrl N and eid 42 give
            // N/api/v1/eid/42/event-icon.
            val baseUrl = rowInfo.event!!.nodeUrl + "/api/v1/"
            val eid = rowInfo.event!!.eid
            val eventLogoUrl = "${baseUrl}eid/$eid/event-icon"
            NetworkImage.loadEventPlaceholder(eventLogoUrl, binding.currentEventImage)
            binding.currentEventTitle.text = rowInfo.title

            with(DateTimeFormat.shortDate()) {
                // Dates appear only when neither start nor end is the UNKNOWN_DATE_TIME instance,
                // compared by reference. A known time zone localizes the short-date format,
                // otherwise the default formatter is used, and in every other case the text is
                // empty.
                val dateText =
                    if (rowInfo.startTime !== PrireRoEvent.UNKNOWN_DATE_TIME && rowInfo.endTime !== PrireRoEvent.UNKNOWN_DATE_TIME) {
                        val formatter = rowInfo.timeZone?.let { zone -> withZone(zone) } ?: this
                        formatter.print(rowInfo.startTime) + " - " + formatter.print(rowInfo.endTime)
                    } else {
                        ""
                    }
                binding.currentEventDates.text = dateText
            }

            val locationCity = try {
                // Reads eventDescription.venue.city. A missing description or a venue that is not
                // a map throws and is caught, which leaves empty text, while a missing city gives
                // null.
                val location = (rowInfo.event!!.eventDescription!!["venue"] as LinkedHashMap<String, String>)["city"]
                location as String?
            } catch (e: Exception) {
                Logger.error("Couldn't get venue location")
                ""
            }
            binding.currentEventLocation.text = locationCity
            // Expands the app bar with animation so the card is visible; hideCurrentEvent
            // collapses it again.
            binding.appBarLayout.setExpanded(true, true)
        } ?: hideCurrentEvent()
    }

    private fun hideCurrentEvent() {
        binding.llCurrentEvent.gone()
        binding.appBarLayout.setExpanded(false, true)
    }

    private fun updateLayout(isListEmpty: Boolean) {
        // An empty list hides the current event card, the list and the search item, and shows the
        // no-invite message; this needs searchButton to be bound by setToolbarMenu.
        if (isListEmpty) {
            hideCurrentEvent()
            binding.recyclerView.gone()
            binding.noInstanceError.show()
            searchButton.setVisible(false)
        } else {
            binding.recyclerView.show()
            binding.noInstanceError.gone()
            searchButton.setVisible(true)
        }
    }

    private fun animateSearch(show: Boolean) {
        // The starting alpha is the opposite of the target, so the bar fades in from 0 or out from
        // 1.
        binding.searchLayout.alpha = if (show) 0f else 1f

        if (show) {
            // When opening, the bar starts one height above the top and slides to
            // searchLayoutShownY; a height of 120 px gives a starting y of -120.
            binding.searchLayout.y = (0 - binding.searchLayout.height).toFloat()
            binding.searchLayout.show()
        } else {
            searchButton.setVisible(true)
            accountsButton.setVisible(true)
            accountsButton.setVisible(true)
        }

        // Toggle toolbar icons
        backButton.setVisible(!show, false)
        searchButton.isVisible = !show
        accountsButton.isVisible = !show
        // The legal item returns only when search closes and a legal link exists.
        legalButton.isVisible = !show && eventListLegalDocumentUrl.isNotEmpty()

        // Closing slides the bar to one height above the top, the same point that opening starts
        // from.
        val showY = if (show) searchLayoutShownY else 0f - binding.searchLayout.height
        // The listener completes the toggle after SEARCH_ANIMATION_DURATION (400 ms): it removes
        // the bar on close, or hides the toolbar items again on open.
        binding.searchLayout.animate()
            .alpha(if (show) 1f else 0f)
            .y(showY)
            .setDuration(SEARCH_ANIMATION_DURATION.toLong())
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(SearchAnimatorListener(show, this@EventListFragment))
    }

    /// Errors & Loading

    private fun showRefreshingProgress() {
        binding.eventListRefresh.isRefreshing = true
    }

    private fun hideRefreshingProgress() {
        binding.eventListRefresh.isRefreshing = false
    }

    private fun showErrorDialog(error: EventListError) {
        // The error's code and message key pick the dialog content.
        ErrorDialogs.show(childFragmentManager, error.code, error.messageKey)
    }

    private fun hideWatermark() {
        // Null-safe, because the activity may have no view with the watermark id.
        watermark?.gone()
    }

    private fun showWatermark() {
        watermark?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? PrireRoActivity)?.resetToolbar()

        // Listeners are detached before the binding is dropped so the views do not keep lambdas
        // that hold this fragment; after this, reading binding throws.
        with(binding) {
            currentEventCard.setOnClickListener(null)
            currentEventCard.setOnLongClickListener(null)
            filterControls.setListener(null)
            eventListAdd.setOnClickListener(null)
            searchBack.setOnClickListener(null)
            searchClose.setOnClickListener(null)
            searchText.removeTextChangedListener(searchTextWatcher)
            eventsToolbar.setNavigationOnClickListener(null)
        }
        _binding = null
    }

    override fun getViewName(): String = "event-list"

    /** Navigation **/
    companion object {
        /**
         * Argument keys; SHOW_BACK_ICON is read in onCreate.
         */
        const val FROM_ACTIVATION: String = "EventListFragment#fromActivation"
        const val SHOW_BACK_ICON: String = "EventListFragment#showBackIcon"
        const val NEW_ACCOUNT: String = "new_account"
        const val HIDE_INNER_EVENTS: String = "hide_inner_events"

        /**
         * Debounce and animation times in milliseconds, converted to Long where they are used.
         */
        const val SEARCH_DEBOUNCE = 250
        const val SEARCH_ANIMATION_DURATION = 400

        @JvmStatic
        fun navDirection(
            withBackIcon: Boolean,
            isLanding: Boolean
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.to_fragment_event_list
            override val arguments: Bundle = buildArguments(withBackIcon, isLanding)
        }

        /**
         * JvmOverloads also gives Java a version with no arguments; both forms default to showing
         * the back icon, with isLanding false.
         */
        @JvmOverloads
        @JvmStatic
        fun navDirection(withBackIcon: Boolean = true): NavDirections =
            navDirection(withBackIcon, false)

        /**
         * fullscreen and with_toolbar are fixed, so only the back icon flag and the activation
         * origin vary between calls.
         */
        fun buildArguments(withBackIcon: Boolean, isLanding: Boolean) = bundleOf(
            "fullscreen" to true,
            "with_toolbar" to false,
            SHOW_BACK_ICON to withBackIcon,
            FROM_ACTIVATION to isLanding
        )
    }
}
