/*
 * Shows one conversation screen and keeps it in sync with its source data. onCreateView builds the
 * adapter and a ConversationNavView around the inflated layout, then clears the conversation's
 * notifications and connects the send button to the view model. If the adapter is empty, it starts
 * loading posts from the nav doc's source loader. Each loaded list has its latest call start
 * tagged, and its posts are turned into rows off the main thread before they are shown. View-model
 * events, reload broadcasts, document changes and push updates all end in reloading that source
 * loader, whose flow then feeds displayPosts again. The toolbar menu adds Details and Video call
 * items when the nav doc allows them.
 */
package com.prirero.android.fragments.conversation

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.di.PictureInPictureActivities
import com.prirero.android.fragments.BaseConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.services.gcm.content.DisplayMessageContent
import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.android.utils.RenderValues
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.Injection as AppComponents
import common.AppContextHolder
import o.MessageReplyPresenter as ConversationNavView
import app.ChatViewModel as ConversationViewModel
import common.DocumentReloadReceiver
import shared.ErrorDialogs as ErrorMessages
import app.DeviceUtils as KeyboardUtils
import common.Logger
import o.ActionEditText as MessageInput
import app.AppNavigation
import o.RowInfoCalculator
import common.TimeUtils
import o.VideoCallActivity

class ConversationNavFragment : BaseConversationNavFragment<MessageNavDoc, ConversationNavView>() {

    /**
     * Uses the nav doc's chat name when it is non-null and non-empty; otherwise falls back to the
     * base class title.
     */
    override fun setTitle() {
        val chatName = navDoc!!.chatName
        if (!chatName.isNullOrEmpty()) {
            setTitle(navDoc!!.chatName)
        } else super.setTitle()
    }

    /**
     * Built lazily by the factory from navDoc and conversationId, so it must first be read once
     * both are set; onCreateView is the first reader.
     */
    private val viewModel: ConversationViewModel by viewModels {
        ConversationViewModel.Factory(navDoc, conversationId)
    }

    /**
     * Created only once per fragment instance (see the isInitialized check), so rows survive when
     * the view is rebuilt.
     */
    internal lateinit var adapter: ConversationAdapter
    /**
     * Fetched from the nav doc again on every access rather than cached.
     */
    private val rowInfoCalculator: RowInfoCalculator<ConversationRowInfo>
        get() = navDoc!!.getRowInfoCalculator<ConversationRowInfo>()

    /**
     * Id of the adapter's last item, or an empty string when there is no last item or its id is
     * null; sent with each new message.
     */
    private val previousMessageId: String
        get() = adapter.lastItem?.id ?: ""

    override fun onStop() {
        KeyboardUtils.hideKeyboard(activity, view)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val layout = inflateFragmentView(inflater, container, R.layout.fragment_conversation_nav)

        // Keeps an adapter from an earlier view, which also lets the empty-adapter load below be
        // skipped.
        if (!::adapter.isInitialized) {
            adapter = ConversationAdapter((navDoc as MessageNavDoc), viewModel, this.allParticipants)
        }

        viewModel.onConversationOpened()

        NotificationHelper.clearMessageNotifications()
        // Notifications of a conversation are posted under the hash of its id
        val notificationId = conversationId?.let {
            if (!TextUtils.isEmpty(it)) {
                it.hashCode()
            } else {
                null
            }
        }
        if (notificationId != null) {
            val notificationManager = AppContextHolder.contextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        }
        // The constructed object is not stored; the navView calls below come after it.
        ConversationNavView(this, navDoc, layout)

        navView.setAdapter(adapter)

        // A send listener is set only for a non-empty conversation id; otherwise error 1283 is
        // logged and shown instead.
        if (conversationId.isNotEmpty()) {
            navView.setEditTextListener(object : MessageInput.Listener {
                override fun onButtonClicked() {
                    viewModel.sendMessage(navView.takeText(), allParticipants,
                            previousMessageId)
                }
            })
        } else {
            Logger.error("No conversation_id found: " + navDoc!!.dsContext)
            ErrorMessages.show(parentFragmentManager, 1283, "conversation_nav.send_message_failed")
        }

        // Loading starts only when there are no rows yet; later refreshes go through
        // sourceLoader.reload().
        if (adapter.itemCount == 0) {
            navView.showLoading()

            // The job is kept in sourceLoaderJob and runs in the view's lifecycle scope; with no
            // source loader it returns early, leaving the loading state shown.
            this@ConversationNavFragment.sourceLoaderJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                val sourceLoader = (this@ConversationNavFragment.navDoc as MessageNavDoc).sourceLoader ?: return@launchWhenCreated

                // On the home screen the first load may be postponed while preloading is deferred
                if (isHome && sourceLoader.delayedPreloadManager.shouldDelay()) {
                    // kotlinx delay suspends for this many milliseconds before the first load.
                    val delay = sourceLoader.configurationManager.preloadDelay()
                    delay(delay)
                }

                // Every emitted list is tagged, then observed through LiveData tied to the view
                // lifecycle and passed to displayPosts; an upstream error is logged and ends the
                // flow.
                sourceLoader.load<List<Map<String, Any>>>()
                        ?.onEach { tagLatestCallStartForUI(it) }
                        ?.catch { Logger.exception(it) }
                        ?.asLiveData()
                        ?.observe(viewLifecycleOwner, { displayPosts(it) })
            }
        }

        subscribe()

        return navView.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navView.setupReplyField()
        (toolbar as? Toolbar)?.let { Themer.themeToolbar(it) }
    }

    // Marks the most recent call start message so the UI can tell it apart
    internal fun tagLatestCallStartForUI(irsMessage : List<Map<String, Any?>>) {
        // Picks the last entry whose type is "callstart"; for [callstart A, text, callstart B],
        // only B gets "last" = true. The put relies on the maps being mutable at runtime.
        val callsEvents = irsMessage.lastOrNull { it["type"] == "callstart" }

        if (callsEvents != null) {
            (callsEvents as MutableMap<String, Any>).put("last", true) // Add a field to be able to check easily that it's the last
        }

    }
    /**
     * Every observer is bound to viewLifecycleOwner, so each new view registers afresh and earlier
     * observers stop with the old view.
     */
    private fun subscribe() {
        viewModel.errorEvent.observe(viewLifecycleOwner, {
            navView.onError(it)
        })

        // Null messages are ignored.
        viewModel.messageEvent.observe(viewLifecycleOwner, { irsMessage -> irsMessage?.let { onMessageDispatching(it as Map<String, Any>) } })

        viewModel.resultEvent.observe(viewLifecycleOwner, {
            displayIncomingMessageDoc()
        })
        viewModel.voidEvent.observe(viewLifecycleOwner, {
            openOnBoardingDialog()
        })
    }

    private fun onMessageDispatching(messageData: Map<String, Any>) {
        // Shows an outgoing message at once: the row is marked as sending, stamped with the
        // event's pid and the current time, appended, then scrolled to.
        val row = markAsSending(preCalculateRow(messageData))
        navView.adapter!!.addMessage(row)
        navView.scrollTo(navView.adapter!!.itemCount)
    }

    private fun markAsSending(row: ConversationRowInfo): ConversationRowInfo {
        row.isSending = true
        val eventData = viewModel.repository.event
        row.fpOwner = eventData.pid
        row.timestamp = TimeUtils.currentTime()
        return row
    }

    /**
     * The getter returns a new receiver object on each access, forwarding its callbacks to this
     * fragment.
     */
    override val appReloadReceiver
        get() = object : DocumentReloadReceiver() {
            override fun onNotify() {
                this@ConversationNavFragment.onNotify()
            }

            override fun onDocumentChanged(document: HashMap<String, Any>) {
                this@ConversationNavFragment.onDocumentChanged(document)
            }

            override fun onNotificationData(profile: String, data: HashMap<String, Any>) {
                this@ConversationNavFragment.onNotificationData(profile, data)
            }

            override fun onReceive(context: Context, intent: Intent) {
                super.onReceive(context, intent)
            }
        }

    fun onDocumentChanged(changedDoc: HashMap<String, Any>?) {
        // Only documents whose fp_type is "mail" trigger a reload; null documents are ignored.
        if (changedDoc != null && "mail" == changedDoc["fp_type"]) {
            displayIncomingMessageDoc()
        }
    }

    override fun onReloadTriggered() { }

    private fun onNotificationData(notificationType: String,
                                   notificationData: HashMap<String, Any>?) {
        // Reloads only for "conversation_update" notifications that carry data.
        if ("conversation_update" == notificationType && notificationData != null) {
            displayIncomingMessageDoc()
        }
    }

    /**
     * If notificationData is a map with event_type "callstart" or "callstop", the session is
     * loaded first and then the list reloads. If it is a map with any other event_type, nothing
     * happens. If it is absent or not a map, the list reloads at once.
     */
    fun updateConversation(data: DisplayMessageContent.MessageData) {
        val event = data.notificationJsInfo

        val params = event?.params ?: null
        var eventStatus: String? = null
        val notificationData = params?.get("notificationData")

        if (notificationData != null && notificationData is Map<*, *>) {

            val event_type = notificationData["event_type"]

            if (event_type is String) {
                eventStatus = event_type
            }

            if ("callstart" == eventStatus || "callstop" == eventStatus) {
                viewModel.loadSession { displayIncomingMessageDoc() }
            }
        }
        if (notificationData !is Map<*, *>) {
            displayIncomingMessageDoc()
        }
    }

    /**
     * Asks the source loader to reload; the observer set up in onCreateView then receives the new
     * list.
     */
    fun displayIncomingMessageDoc() {
        navDoc.sourceLoader?.reload()
    }

    /**
     * Any exception is logged and an empty ConversationRowInfo is returned, so one bad post does
     * not stop the whole list.
     */
    fun preCalculateRow(doc: Map<String, Any?>): ConversationRowInfo {
        return try {
            rowInfoCalculator.preCalculateRow(RenderValues(doc)) as ConversationRowInfo
        } catch (e: Exception) {
            Logger.exception(e)
            return ConversationRowInfo()
        }
    }

    protected fun onNotify() {
        reloadPostsList()
    }

    /**
     * Rows are computed on Dispatchers.Default, then showMessages runs back in the fragment's
     * lifecycleScope once the whole list is built.
     */
    internal fun displayPosts(postSources: List<Map<String, Any?>>) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> Logger.exception(throwable) }
        val rows: MutableList<ConversationRowInfo> = ArrayList()
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.Default + exceptionHandler) {
                    for (post in postSources) {
                        rows.add(preCalculateRow(post))
                    }
                }
                navView.showMessages(rows)
            } catch (e: Exception) {
                logError(e)
            }
        }
    }

    private fun logError(e: Throwable) {
        Logger.exceptionWithMessage(e, "Unable to display message")
    }

    override fun providesOptionsMenu(): Boolean {
        return true
    }



    /**
     * In a non-default contrast appearance, the icon tint is the Primary contrast color. Otherwise
     * it is navigation_bar.title.font_color from the theme directives, or white if that value
     * cannot be parsed.
     */
    override fun setNavMenu() {
        val menu = toolbar!!.menu
        val colorStateList = if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            val colorValue = contrastModeHelper.color(ContrastModeColor.Primary)

            ColorStateList.valueOf(colorValue)
        } else {
            ColorStateList.valueOf(ThemeHelper.getInstance()
                    .parseColorOrDefault(this.navThemeDirectives
                            .path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE))
        }

        if (hasDetailsScreen()) {
            // The order argument is 1 here and 0 for the video item, so Video call is placed
            // before Details; both items share item id 0 and are told apart only by their
            // listeners.
            val detailsMenuItem = menu.add(0, 0, 1, "Details")
            detailsMenuItem.setIconTintList(colorStateList)
            detailsMenuItem.setIcon(R.drawable.ic_info)
            detailsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            detailsMenuItem.setOnMenuItemClickListener {
                openConversationDetails()
                true
            }
        }

        val messageDoc = navDoc as MessageNavDoc?

        if (messageDoc != null && messageDoc.enableVideoCalls == true) {
            val videoMenuItem = menu.add(0, 0, 0, "Video call")

            videoMenuItem.setIconTintList(colorStateList)
            videoMenuItem.setIcon(R.drawable.ic_webcam_white)
            videoMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

            videoMenuItem.setOnMenuItemClickListener {
                openOnBoardingDialog()
                true
            }
        }
    }

    private fun openConversationDetails() {
        // Opens the conversation detail destination, passing this nav doc as navigation arguments.
        NavHostFragment.findNavController(this@ConversationNavFragment).navigate(
                R.id.to_fragment_conversation_detail,
                AppNavigation.ToNavDoc(navDoc!!, false, true).arguments,
                null
        )
    }

    /**
     * The Details screen needs both participantInteractions and renameChatRoom actions to be
     * present.
     */
    private fun hasDetailsScreen(): Boolean {
        if (navDoc!!.actions.participantInteractions != null) {
            if (navDoc!!.actions.renameChatRoom != null) {
                return true
            }
        }
        return false
    }

    fun reloadPostsList() {
        // Same reload as displayIncomingMessageDoc, but navDoc is asserted non-null.
        navDoc!!.sourceLoader?.reload()
    }

    /**
     * Despite its name, this starts the video call; it is called from the Video call menu item and
     * on the view model's voidEvent.
     */
    private fun openOnBoardingDialog() {
        val act = AppComponents.pictureInPictureEvents

        // Close a video call still shown in picture-in-picture before starting another
        act.emitAll(arrayOf(PictureInPictureActivities.VideoCall))

        val context = requireContext()

        // The view model's sessionId is passed, together with conversationId, to
        // VideoCallActivity.createIntent.
        val onBoardingMessage = viewModel.sessionId

        val intent = VideoCallActivity.createIntent(context, onBoardingMessage, conversationId)

        startActivity(intent)
    }

}
