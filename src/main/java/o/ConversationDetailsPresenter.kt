/*
 * Runs a conversation's details screen: a rename field, an autocomplete for adding members, a
 * leave button and the member list. loadParticipants collects a flow of conversation details,
 * refills the participants map keyed by id and calls bindViews, which rebuilds every view from
 * that map. Because bindViews runs at construction and again on each emission, it swaps out its
 * earlier text watcher and clears the row container first. Each user action goes through
 * sendAction to runParticipantScript, which merges the script's own params with the conversation
 * id and the action before passing them to the app scripts executor.
 */
package o

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button as ActionButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog.Builder as AlertBuilder
import androidx.lifecycle.lifecycleScope
import app.ImageLoader
import common.Logger
import common.ViewHolders
import com.prirero.android.R
import com.prirero.android.fragments.conversation.ConversationDetailsNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.views.PrireRoEditText
import common.TextDrawable as AvatarDrawable
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import o.NavView as NavDocPresenter
import shared.ServiceLocator
import util.addThrottledTextWatcher
import util.setVisibleOrGone

class ConversationDetailsPresenter(
	navFragment: ConversationDetailsNavFragment,
	navDoc: MessageNavDoc,
	navView: View
) : NavDocPresenter<MessageNavDoc, ConversationDetailsNavFragment>(
	navFragment,
	navDoc,
	navView
) {

	val holder = DetailsViewHolder(navView)
	private var adapter: ArrayAdapter<Recipient>? = null;
	private var details: MessageNavDoc.ConversationDetails? = null
	private val contrastHelper = ServiceLocator.contrastModeHelper()
	private val participants = mutableMapOf<String, MessageNavDoc.ParticipantDetails>()
	private lateinit var textWatcher: TextWatcher
	private var searchJob: Job? = null
	/**
	 * Holds a query that found no recipients, so that longer queries containing it are skipped.
	 */
	private var lastSearchQuery: String? = null

	var stateListener: RenameListener? = null
	/**
	 * The current user's id; the `!!` throws during construction if the event has no pid. It is
	 * used for leaving and for the admin check on each row.
	 */
	var pid: String = ServiceLocator.eventRepository().event.pid!!

	/**
	 * This runs after the property initializers above, so the first bind sees an empty
	 * participants map and shows a count of 0.
	 */
	init {
		bindViews()
	}

	override fun getViewHolder(): ViewHolders.ViewHolder = holder

	/**
	 * textWatcher is always set by this point, because init has already called bindViews.
	 */
	override fun clearReferences() {
		holder.leaveButton.setOnClickListener(null)
		holder.addParticipantInput.setOnClickListener(null)
		holder.addParticipantInput.editText.removeTextChangedListener(textWatcher)
		super.clearReferences()
	}

	fun bindViews() {
		holder.renameInput.setHint(lang.translate("conversation_nav.details.rename_hint"))
		holder.renameInput.contentDescription = fragment.getString(R.string.rename_conversation_description)
		holder.renameInput.setText(navDoc!!.chatName)
		holder.renameInput.setTextStateListener(object : PrireRoEditText.TextCallbacks {
			override fun onModified() {
				ServiceLocator.trace()
				stateListener?.onRenameFocus(true)
				ServiceLocator.trace()
			}

			override fun onReverted() {
				stateListener?.onRenameFocus(false)
			}
		})

		val context = fragment.requireContext()
		val layoutId = if (contrastHelper.appearance == ContrastModeHelper.Appearance.Dark) {
			R.layout.autocomplete_row_dark
		} else {
			R.layout.autocomplete_row
		}
		adapter = ArrayAdapter(context, layoutId, R.id.text)

		// A null maxUsers falls back to 20; for example, 20 loaded participants with no maxUsers
		// hides the add input.
		val maxUsers = navDoc.maxUsers ?: 20
		val hasReachedMax = participants.count() >= maxUsers
		holder.addParticipantInput.setVisibleOrGone(!hasReachedMax)
		holder.addParticipantInput.setThreshold(1)
		holder.addParticipantInput.setAdapter(adapter)
		holder.addParticipantInput.setHint(lang.translate("conversation_nav.details.add_participants"))
		holder.addParticipantInput.setDropDownAnchor(holder.addParticipantInput.id)
		// Picking a suggestion sends add_participant with a one-element list of that recipient's
		// id, then clears the input.
		holder.addParticipantInput.setOnItemClickListener { adapterView, _, pos, _ ->
			val selectedRecipient = adapterView.getItemAtPosition(pos) as Recipient
			val pid = selectedRecipient.id
			sendAction("add_participant", setOf(pid).toMutableList())
			holder.addParticipantInput.setText("")
		}

		// Without this removal, each rebind would stack another watcher, and one edit would start
		// several searches.
		if (::textWatcher.isInitialized) {
			holder.addParticipantInput.editText.removeTextChangedListener(textWatcher)
		}
		textWatcher = holder.addParticipantInput.editText.addThrottledTextWatcher(1000) { s ->
			onSearchQuery(s)
		}

		holder.leaveButton.setText(lang.translate("conversation_nav.details.leave_group"))

		// Only the positive button of the confirmation sends leave_conversation, with the current
		// user's pid.
		holder.leaveButton.setOnClickListener {
			ServiceLocator.trace()
			AlertBuilder(fragment.requireContext())
				.setTitle(lang.translate("conversation_nav.leaving_alert.title"))
				.setMessage(lang.translate("conversation_nav.leaving_alert.message"))
				.setNegativeButton(lang.translate("general.dismiss"), null)
				.setPositiveButton(lang.translate("conversation_nav.details.leave")) { _, _ ->
					sendAction("leave_conversation", pid)
				}
				.create()
				.show()
			ServiceLocator.trace()
		}

		holder.membersLabel.text = lang.translate("conversation_nav.details.members")

		// Rows are rebuilt from scratch on each bind, so stale or duplicate rows from an earlier
		// emission are dropped.
		holder.participantsContainer.removeAllViews()
		holder.membersCount.text = "${participants.count()}"
		// The destructured pid shadows the class's pid, which is why the checks below qualify it
		// with this@ConversationDetailsPresenter.
		participants.forEach { (pid, details) ->
			val name = details.fullName
			ParticipantRow(holder.navView.context).apply {
				setAvatarStyle(contrastHelper)
				setName(name)

				if (!TextUtils.isEmpty(details.description))
					setDescription(details.description)
				setOnClickListener {
					sendAction("view_profile", pid)
				}

				loadParticipantAvatar(avatar, pid)

				setDividerVisibility(true)
				// The kick menu is offered only when the current user is in adminPidList.
				if (navDoc.adminPidList.contains(this@ConversationDetailsPresenter.pid)) {
					// An admin gets no kick entry on their own row; ids are compared ignoring
					// case.
					if (!pid.equals(this@ConversationDetailsPresenter.pid, ignoreCase = true)) {
						val pm = PopupMenu(holder.navView.context, overflowButton)
						// Item id 1 is the only entry and is what the listener below matches on.
						pm.menu.add(0, 1, 0, lang.translate("conversation_nav.details.kick_participant"))
						pm.setOnMenuItemClickListener {
							if (it.itemId == 1) {
								val message = lang.translate("conversation_nav.kick_participant_alert.message")
									.replace("{0}", name)
								AlertBuilder(fragment.requireContext())
									.setMessage(message)
									.setNegativeButton(lang.translate("general.dismiss"), null)
									.setPositiveButton(lang.translate("conversation_nav.details.remove")) { _, _ ->
										sendAction("kick_participant", setOf(pid).toMutableList())
									}
									.create()
									.show()
								// Returning true marks the click as handled; any other item id
								// falls through to false.
								return@setOnMenuItemClickListener true
							}
							false
						}
						setOverflowMenu(pm)
					}
				}
				holder.participantsContainer.addView(this)
			}
		}

		applyContrastColors()
	}

	/**
	 * With the Default appearance, the layout's own colors are left untouched.
	 */
	private fun applyContrastColors() {
		if (contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
			holder.renameInput.setTextColor(contrastHelper.color(ContrastModeColor.Foreground1))
			holder.renameInput.setHintColor(contrastHelper.color(ContrastModeColor.Foreground2))

			holder.membersLabel.setTextColor(contrastHelper.color(ContrastModeColor.Foreground2))
			holder.membersCount.setTextColor(contrastHelper.color(ContrastModeColor.Foreground2))

			holder.addParticipantInput.setTextColor(contrastHelper.color(ContrastModeColor.Foreground2))
		}
	}

	/**
	 * The map is cleared at once, before the load begins. The coroutine lives in the view
	 * lifecycle scope, so it is cancelled with the view. It returns without change if the nav doc
	 * has no details or no sourceLoader.
	 */
	fun loadParticipants() {
		participants.clear()
		fragment.viewLifecycleOwner.lifecycleScope.launch {
			val details = navDoc?.details ?: return@launch
			val loader = details.sourceLoader ?: return@launch

			loader.load<MessageNavDoc.ConversationDetails>()
				?.catch { error ->
					Logger.exception(error)
				}
				?.collect { conversationDetails ->
					this@ConversationDetailsPresenter.details = conversationDetails
					// Each emission replaces the map before the views are rebuilt.
					participants.clear()
					// With duplicate ids, associateBy keeps the last participant.
					participants.putAll(conversationDetails.participants.associateBy { it.id })
					bindViews()
				}
		}
	}

	/**
	 * An empty query returns before cancelling, so a search already running keeps going.
	 */
	private fun onSearchQuery(query: String) {
		if (query.isEmpty()) return
		// A skipped query still cancels the previous search, so stale results never reach the
		// dropdown.
		searchJob?.cancel()
		// A query containing the last recorded query is not searched again
		if (lastSearchQuery != null && query.contains(lastSearchQuery!!)) return
		// Example: if "ab" found nothing, "abc" is skipped, but "xy" clears the record and is
		// searched.
		lastSearchQuery = null
		searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
			val recipients = ServiceLocator.eventRepository().searchRecipients(query)
			if (recipients.isEmpty()) {
				lastSearchQuery = query
			}
			adapter?.clear()
			// People who are already members are left out of the suggestions.
			adapter?.addAll(recipients.filterNot { participants.containsKey(it.id) })
			holder.addParticipantInput.editText.showDropDown()
		}
	}

	private fun loadParticipantAvatar(view: ImageView, pid: String) {
		// The same pid always maps to the same placeholder color.
		val color = QuestionAvatars.colorFor(pid.hashCode())
		// The first letter of the name is shown at once; ImageLoader then loads the participant's
		// image URL into the same view.
		val drawable = if (participants[pid] == null) {
			null
		} else {
			AvatarDrawable.Builder().build(participants[pid]!!.fullName.substring(0, 1), color)
		}
		view.setImageDrawable(drawable)
		ImageLoader.loadImageSimple(participants[pid]!!.imageUrl, view)
	}

	private fun sendAction(action: String, data: Any) {
		// Every participant action runs the single participantInteractions script; only the key
		// and value differ.
		runParticipantScript(navDoc!!.actions.participantInteractions, action, data)
	}

	/**
	 * The action params are added after the script's configured params, so they win on a clash.
	 * For example, a configured conversation_id is replaced by the fragment's. An IOException from
	 * the executor is logged and not rethrown.
	 */
	fun runParticipantScript(scriptInfo: AppScriptInfo, key: String, value: Any) {
		ServiceLocator.trace()
		val params = HashMap<String, Any>()
		params["conversation_id"] = fragment!!.conversationId
		params[key] = value
		try {
			val scriptParams = HashMap<String, Any?>()
			if (scriptInfo.params != null) {
				scriptParams.putAll(scriptInfo.params ?: emptyMap())
			}
			scriptParams.putAll(params)
			ServiceLocator.appScriptsExecutor().executeAppScript(scriptInfo.path, scriptParams as Map<String, Any>)
		} catch (e: IOException) {
			Logger.exception(e)
		} finally {
			ServiceLocator.trace()
		}
	}

	/**
	 * onRenameFocus receives true when the rename text is modified and false when it is reverted.
	 */
	interface RenameListener {
		fun onRenameFocus(isFocused: Boolean)
	}

	companion object

	/**
	 * Each view is looked up once by id; the `!!` makes construction fail if the layout lacks one
	 * of them.
	 */
	inner class DetailsViewHolder(view: View) : ViewHolders.ViewHolder(view) {
		val renameInput: PrireRoEditText = view.findViewById<PrireRoEditText>(com.prirero.wipo.R.id.rename)!!
		val addParticipantInput: PrireRoEditText = view.findViewById<PrireRoEditText>(com.prirero.wipo.R.id.addParticipant)!!
		val leaveButton: ActionButton = view.findViewById<ActionButton>(com.prirero.wipo.R.id.leave)!!
		val membersLabel: TextView = view.findViewById<TextView>(com.prirero.wipo.R.id.membersLabel)!!
		val membersCount: TextView = view.findViewById<TextView>(com.prirero.wipo.R.id.membersCount)!!
		val participantsContainer: LinearLayout = view.findViewById<LinearLayout>(com.prirero.wipo.R.id.participantsContainer)!!
	}
}
