/*
 * Shows the conversation details screen and lets the user rename the chat. onCreateView builds the
 * nav view from navDoc and the inflated layout, hooks a rename-focus listener to it and starts
 * loading participants; onReloadTriggered loads them again. setNavMenu adds a Save action that
 * starts hidden and whose icon is tinted by contrast appearance. The focus listener shows or hides
 * that action, so setNavMenu must run before any focus callback, because saveDetailsMenuItem is
 * lateinit. Tapping Save writes the typed name into navDoc and passes it to the rename action
 * script.
 */
package com.prirero.android.fragments.conversation

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.coroutineScope
import com.prirero.android.R
import com.prirero.android.fragments.BaseConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.MessageNavDoc
import o.ConversationDetailsPresenter as ConversationDetailsNavView
import app.DeviceUtils as KeyboardUtils
import common.MainApplication
import kotlinx.coroutines.launch

class ConversationDetailsNavFragment : BaseConversationNavFragment<MessageNavDoc, ConversationDetailsNavView>() {

    /**
     * Set only in setNavMenu; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var saveDetailsMenuItem: MenuItem

    override fun setTitle() {
        super.setTitle(trHelper.translate("conversation_nav.details.title"))
    }

    override fun setNavMenu() {

        // Menu.NONE fills the group, id and order arguments; a custom action view set below draws
        // the item.
        saveDetailsMenuItem = toolbar!!.menu.add(Menu.NONE, Menu.NONE, Menu.NONE, "Save")

        val layoutInflater = LayoutInflater.from(context)
        val actionView = layoutInflater.inflate(R.layout.navigation_menu_item, null)

        // Throws NullPointerException if the inflated layout has no navIcon view.
        val imageView = actionView.findViewById<ImageView>(R.id.navIcon)!!

        val outValue = TypedValue()
        // resolveRefs set to true leaves the borderless ripple's drawable id in resourceId, used
        // as the action view's background.
        MainApplication.Companion.getInstance().theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
        actionView.setBackgroundResource(outValue.resourceId)

        var filterColor: Int = 0
        when (contrastModeHelper.appearance) {
            // The title font colour from the nav theme, falling back to white when parseColorOrDefault
            // cannot use the value; other appearances take the contrast Primary colour.
            ContrastModeHelper.Appearance.Default -> filterColor = ThemeHelper.Companion.getInstance().parseColorOrDefault(
                navThemeDirectives.path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
            else -> filterColor = contrastModeHelper.color(ContrastModeColor.Primary)
        }
        // SRC_ATOP tints only the icon's opaque pixels with filterColor.
        imageView.setColorFilter(filterColor, PorterDuff.Mode.SRC_ATOP)

        imageView.setImageDrawable(resources.getDrawable(R.drawable.vector_done))

        saveDetailsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveDetailsMenuItem.setActionView(actionView)
        // Clicks on a custom action view go to the view's own listener, so the handler is attached
        // to it.
        saveDetailsMenuItem.actionView?.setOnClickListener {
            val newName = navView.holder.renameInput.editText.text.toString()
            navDoc.chatName = newName
            // Runs the chat rename action, passing the new name under the "chat_name" key.
            navView.runParticipantScript(navDoc.actions.renameChatRoom, "chat_name", newName)
            navView.holder.renameInput.setText(newName)
            KeyboardUtils.hideKeyboard(navView.holder.renameInput.context, navView.holder.renameInput)
            navView.holder.renameInput.clearFocus()
        }
        // Starts hidden; the rename focus listener decides when to show it.
        saveDetailsMenuItem.isVisible = false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflateFragmentView(inflater, container, R.layout.fragment_conversation_details_nav) as ViewGroup

        navView = ConversationDetailsNavView(this, navDoc, view)
        navView.stateListener = object : ConversationDetailsNavView.RenameListener {
            override fun onRenameFocus(isEditing: Boolean) {
                // Save stays available while editing, otherwise only when a name is entered
                saveDetailsMenuItem.isVisible = (isEditing || navView.holder.renameInput.editText.text.toString().isNotBlank())
            }
        }
        // Tied to the view lifecycle, so this coroutine is cancelled when the fragment's view is
        // destroyed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            navView.loadParticipants()
        }

        return view
    }

    override fun onReloadTriggered() {
        navView.loadParticipants()
    }

    /**
     * A parent name of "conversation" gives "conversation/details".
     */
    override fun getViewName() = super.getViewName() + "/details"

    override fun providesOptionsMenu() = true

    companion object {
        private const val EXTRA_NAV_DOC = "ConversationDetailsNavFragment#NavDoc"
    }

}
