/*
 * Shows a full-screen lock dialog over a blurred background where the user unlocks the current
 * session's event by password, fingerprint or by leaving for the event list. The presenter is
 * built in onCreate from the session event and receives each password the user submits; it calls
 * back through the view contract to show errors, toggle fingerprint use or close the lock.
 * onCreateView wires the views and saves the activity's soft-input mode before changing it, and
 * hideView puts that mode back before dismissing. Each onStart adds a layout listener that keeps
 * the action bar hidden and clears competing dialogs, and onStop removes the listener again.
 */
package com.prirero.android.lock.event.show

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.renderscript.RenderScript
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.lock.event.fingerprint.FingerprintDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as LockBottomSheet
import androidx.appcompat.app.AlertDialog.Builder as AppDialogBuilder
import app.BlurredBitmapTransformation as BlurTransformation
import app.Injection as CurrentSession
import app.DeviceUtils as DeviceHelper
import o.LockManager as EventLockManager
import o.FingerprintHost as FingerprintContract
import app.ImageLoader
import common.MainApplication
import com.google.android.material.textfield.TextInputEditText as PasswordEditText
import o.BlurredSnapshotHelper as RenderScriptHolder
import o.EventLockContract as ShowLockContract
import o.ShowLockPresenter

/**
 * Dialog fragment implementing the lock view contract, so its presenter can drive error display,
 * fingerprint state and dismissal.
 */
class ShowLockFragment : DialogFragment(), ShowLockContract.View {

    private var blurredBackground: ImageView? = null
    private var toolbar: Toolbar? = null
    private var eventImage: ImageView? = null
    private var eventName: TextView? = null
    private var title: TextView? = null
    private var subtitle: TextView? = null
    private var passwordTextInputLayout: TextInputLayout? = null
    private var passwordTextInputEditText: PasswordEditText? = null
    private var okButton: FloatingActionButton? = null
    /**
     * Window soft-input mode of the activity captured before this dialog changes it; hideView
     * writes it back.
     */
    private var currentSoftInputMode: Int = 0
    private var eventListItem: MenuItem? = null
    private var forgotPasswordItem: MenuItem? = null
    private var fingerprintItem: MenuItem? = null
    private var bottom: RelativeLayout? = null
    private var mainToolbarView: View? = null
    private var fingerprintView: FingerprintContract.Presenter? = null
    /**
     * Set by the presenter through the view contract and read at the end of onResume to decide
     * whether the fingerprint dialog opens.
     */
    private var showFingerprintDialogOnResume: Boolean = false
    /**
     * Kept in a field so that onStop can remove the exact listener instance that onStart
     * registered.
     */
    private var hideMainToolbarListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var presenter: ShowLockContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than onCreateView.
        setDialogFullScreen()
        val event = CurrentSession.eventSession().event
        // The presenter receives the event taken from the session at creation time; initValues
        // reads the session again for display text.
        presenter = ShowLockPresenter(EventLockManager, event, this)
    }

    private fun setDialogFullScreen() {
        setStyle(STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_lock, container, true)
        blurredBackground = view.findViewById(R.id.blurred_view)

        toolbar = view.findViewById(R.id.header_layout)
        eventImage = view.findViewById(R.id.event_icon)
        eventName = view.findViewById(R.id.event_name)
        title = view.findViewById(R.id.lock_title)
        subtitle = view.findViewById(R.id.lock_description)
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout)
        passwordTextInputEditText = view.findViewById(R.id.password)
        okButton = view.findViewById(R.id.ok_button)
        bottom = view.findViewById(R.id.bottom_sheet)

        // Looked up on the host activity, not on this dialog's layout; the non-null assertion
        // throws if the fragment is not attached.
        mainToolbarView = activity!!.findViewById(R.id.main_toolbar)

        // initToolbar must run before initValues, because initValues sets titles on menu items
        // that initToolbar looks up; with the order reversed those items are still null and the
        // titles are skipped.
        initBlurredBackground()
        initToolbar()
        initListeners()
        initValues()
        // The mode is saved before setSoftKeyboardInputMode overwrites it;
        // setSoftKeyboardInputMode also saves it first, so either call leaves the original mode in
        // the field.
        saveCurrentSoftKeyboardInputMode()
        setSoftKeyboardInputMode()
        return view
    }

    private fun initBlurredBackground() {
        val themeConfig = ThemeHelper.getInstance().theme
        // Read up front so the catch block can use it without touching the theme again.
        val fallbackColor =
            themeConfig.default[NAVIGATION_BAR][BACKGROUND_COLOR].asText()
        try {
            MainApplication.instance.let {
                // A single shared RenderScript holder is created lazily with the application
                // context and reused whenever it already exists.
                if (RenderScriptHolder.instance == null) {
                    RenderScriptHolder.instance =
                        RenderScriptHolder().also { holder -> holder.renderScript = RenderScript.create(it) }
                }
            }
            MainApplication.instance.let {
                // Loads the bundled phone background from assets and blurs it through the Glide
                // transformation before placing it in the background view.
                Glide.with(requireContext())
                    .asDrawable()
                    .load(Uri.parse("file:///android_asset/theme/background_phone.png"))
                    .transform(BlurTransformation(requireContext()))
                    .into(blurredBackground!!)
            }
        } catch (e: IllegalArgumentException) {
            // Fall back to the theme's navigation bar colour
            blurredBackground?.background = ColorDrawable(Color.parseColor(fallbackColor))
        }
    }

    private fun initToolbar() {
        // Clearing first stops a second inflation from duplicating the menu items when the view is
        // rebuilt.
        toolbar?.menu?.clear()
        toolbar?.inflateMenu(R.menu.lock_menu)
        forgotPasswordItem = toolbar?.menu?.findItem(R.id.forgotten_password_menu)
        // The reference is taken before a possible removal, so on devices without fingerprint
        // hardware it points to an item that is no longer in the menu.
        fingerprintItem = toolbar?.menu?.findItem(R.id.fingerprint_menu)
        if (!DeviceHelper.hasFingerprintHardware(activity)) toolbar?.menu?.removeItem(R.id.fingerprint_menu)
        eventListItem = toolbar?.menu?.findItem(R.id.events_list_menu)
        toolbar?.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.forgotten_password_menu -> showForgottenPasswordDialog()
                R.id.events_list_menu -> showEventList()
                R.id.fingerprint_menu -> showFingerprintDialog()
            }
            // Returning false reports the click as not consumed, whichever item was chosen.
            false
        }
    }

    private fun initListeners() {

        // The button and the keyboard action both pass the raw field text to the presenter, which
        // decides whether the password is valid.
        okButton?.setOnClickListener {
            val userInput = passwordTextInputEditText?.text.toString()
            presenter?.onPasswordEntered(userInput)
        }

        passwordTextInputEditText?.setOnEditorActionListener { _, actionId, keyEvent ->
            if ((keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                // Handle pressing "Enter" key here
                val userInput = passwordTextInputEditText?.text.toString()
                presenter?.onPasswordEntered(userInput)
            }
            false
        }

        passwordTextInputEditText?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) hideKeyboard()
        }
    }

    private fun initValues() {
        val event = CurrentSession.eventSession().event
        val translations = CurrentSession.translator()

        // A null image URL becomes an empty string before it is passed to the image loader.
        setEventImage(event.imgUrl.orEmpty())
        eventName?.text = event.eventName

        title?.text = translations.translate(LOCK_TITLE_TEXT)
        subtitle?.text = translations.translate(LOCK_SUBTITLE_TEXT)
        eventListItem?.title = translations.translate(EVENT_LIST_TEXT)
        forgotPasswordItem?.title = translations.translate(FORGOT_PASSWORD_TEXT)
        fingerprintItem?.title = translations.translate(FINGERPRINT_TEXT)
        passwordTextInputLayout?.hint = translations.translate(PASSWORD_HINT_TEXT)
    }

    private fun saveCurrentSoftKeyboardInputMode() {
        currentSoftInputMode = activity!!.window.attributes.softInputMode
    }

    private fun setSoftKeyboardInputMode() {
        saveCurrentSoftKeyboardInputMode()
        // Resizes the window for the keyboard while keeping it hidden until the user focuses the
        // password field.
        activity!!.window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE
                or SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    private fun setEventImage(logoUrl: String) {
        ImageLoader.loadImageSimple(logoUrl, eventImage!!)
    }

    override fun onStart() {
        super.onStart()
        addHideMainToolbarListener()
        dismissUnwantedDialogs()
    }

    private fun addHideMainToolbarListener() {
        if (mainToolbarView != null) {
            hideMainToolbarListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Global layout callbacks fire on every layout pass, so the action bar is hidden
                // again whenever the main toolbar becomes visible while the lock is started.
                if (mainToolbarView!!.visibility == View.VISIBLE) {
                    hideToolbar()
                }
            }
            mainToolbarView!!.viewTreeObserver.addOnGlobalLayoutListener(hideMainToolbarListener)
        }
    }

    private fun dismissUnwantedDialogs() {
        // Each helper looks up a fragment by tag and dismisses it only if one is found; a missing
        // tag does nothing.
        dismissAlertDialogIfPresent()
        dismissRemoveInstalledEventDialogIfPresent()
        dismissPdfAnnotationEditorIfPresent()
        dismissEditLockDialogIfPresent()
        dismissWarningPhotoDialogFilterIfPresent()
        dismissEventPolicyDialogIfPresent()
        dismissScannerBottomSheetIfPresent()
        dismissFullVideoFeedDialogIfPresent()
    }

    private fun dismissAlertDialogIfPresent() {
        val alertDialog = parentFragmentManager.findFragmentByTag("alert_dialog")
        // The cast throws if a fragment under this tag is not a DialogFragment;
        // dismissAllowingStateLoss avoids an exception when the state is already saved.
        alertDialog?.let { (it as DialogFragment).dismissAllowingStateLoss() }
    }

    private fun dismissRemoveInstalledEventDialogIfPresent() {
        val removeDialog = parentFragmentManager.findFragmentByTag("remove_installed_event_dialog")
        removeDialog?.let { (it as DialogFragment).dismissAllowingStateLoss() }
    }

    private fun dismissPdfAnnotationEditorIfPresent() {
        val pdfDialog = parentFragmentManager.findFragmentByTag("PSPDFKit.AnnotationEditor")
        // Unlike the two helpers above, plain dismiss is used here and in the helpers that follow.
        pdfDialog?.let { (it as DialogFragment).dismiss() }
    }

    private fun dismissEditLockDialogIfPresent() {
        val editLockDialog = parentFragmentManager.findFragmentByTag("event_lock_settings")
        editLockDialog?.let { (it as DialogFragment).dismiss() }
    }

    private fun dismissWarningPhotoDialogFilterIfPresent() {
        val warningPhotoDialog = parentFragmentManager.findFragmentByTag("warning_photo_dialog")
        warningPhotoDialog?.let { (it as DialogFragment).dismiss() }
    }

    private fun dismissScannerBottomSheetIfPresent() {
        val scannerBottomSheet =
            (fragmentManager!!.findFragmentByTag("ScannerDialogBottomSheet") as LockBottomSheet?)
        scannerBottomSheet?.dismiss()
    }

    private fun dismissEventPolicyDialogIfPresent() {
        val eventPolicyDialog = parentFragmentManager.findFragmentByTag("event_policy_dialog")
        eventPolicyDialog?.let { (it as DialogFragment).dismiss() }
    }

    private fun dismissFullVideoFeedDialogIfPresent() {
        val fullVideoFeedDialog = parentFragmentManager.findFragmentByTag("FeedExpandedVideoDialog")
        fullVideoFeedDialog?.let { (it as DialogFragment).dismiss() }
    }

    override fun onResume() {
        super.onResume()
        // Replays the entrance animation each time the dialog resumes, not only on first display.
        slideInBottomAndScaleUpFab()
        presenter?.loadAttempts()
        presenter?.onResume()
        // Checked after presenter.onResume, so a flag the presenter sets during that call already
        // applies on this pass.
        if (showFingerprintDialogOnResume) showFingerprintDialog()
    }

    override fun onStop() {
        super.onStop()
        removeHideMainToolbarListener()
    }

    private fun removeHideMainToolbarListener() {
        // Both checks guard against removal when onStart never registered a listener because the
        // main toolbar was absent.
        if (hideMainToolbarListener != null && mainToolbarView != null) {
            mainToolbarView!!
                .viewTreeObserver
                .removeOnGlobalLayoutListener(hideMainToolbarListener)
        }
    }

    private fun slideInBottomAndScaleUpFab() {
        val slideIn = AnimationUtils.loadAnimation(activity, R.anim.lock_slide_in_from_bottom)

        slideIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // The button stays hidden while the bottom sheet slides in, then scaleUpFab
                // reveals it when the slide ends.
                okButton?.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {
                scaleUpFab()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        bottom?.startAnimation(slideIn)
    }

    private fun scaleUpFab() {
        val scaleUp = AnimationUtils.loadAnimation(activity, R.anim.scale_up)

        scaleUp.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                okButton?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        okButton?.startAnimation(scaleUp)
    }

    override fun hideView() {
        // If the fragment is detached, the cast gives null and nothing happens, so the dialog
        // stays open.
        val activity = activity as PrireRoActivity?
        if (activity != null) {
            // The soft-input mode is restored before the activity is told the lock is gone, then
            // the dialog is dismissed.
            restoreSoftInputMode(activity)
            hideKeyboard()
            activity.onLockDismissed()
            this.dismiss()
        }
    }

    private fun restoreSoftInputMode(activity: PrireRoActivity) {
        activity.window.setSoftInputMode(currentSoftInputMode)
    }

    override fun showError(text: String) {
        // The error stays on the input layout until something else replaces or clears it.
        passwordTextInputLayout?.isErrorEnabled = true
        passwordTextInputLayout?.error = text
    }

    override fun showFingerprintDialogOnResume(fingerprintDialogOnResume: Boolean) {
        showFingerprintDialogOnResume = fingerprintDialogOnResume
    }

    override fun disableFingerprintAuth() {
        // Removing the item means the fingerprint dialog can no longer be opened from the menu for
        // this toolbar menu.
        toolbar?.menu?.removeItem(R.id.fingerprint_menu)
    }

    private fun hideKeyboard() {
        DeviceHelper.hideKeyboard(activity, view)
    }

    private fun hideToolbar() {
        val activity = activity as PrireRoActivity?
        if (activity != null && activity.supportActionBar != null) {
            activity.supportActionBar!!.hide()
        }
    }

    fun showToastMessage(message: String?) {
        // Posting on the view lets callers on any thread show the toast; when the view is gone the
        // message is dropped.
        if (view != null) {
            view!!.post {
                // The application context keeps the toast independent of this dialog, which may be
                // dismissed right after.
                Toast.makeText(MainApplication.instance.applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showForgottenPasswordDialog() {
        val translations = CurrentSession.translator()
        // Shows a single-button information dialog; the OK button has no listener and only closes
        // it.
        AppDialogBuilder(requireActivity())
                .setTitle(translations.translate("event_lock.forgot_password.title"))
                .setMessage(translations.translate("event_lock.forgot_password.info"))
                .setPositiveButton(translations.translate("general.ok"), null)
                .create()
                .show()
    }

    override fun showEventList() {
        DeviceHelper.hideKeyboard(activity, view)
        // The lock is dismissed and the soft-input mode restored before navigating, and the
        // arguments carry a flag telling the event list it was opened from the lock.
        hideView()
        val action = EventListFragment.navDirection()
        action.arguments.putBoolean(OPEN_EVENT_LIST_FROM_EVENT_LOCK, true)
        NavHostFragment
                .findNavController(this)
                .navigate(action.actionId, action.arguments, null)
    }

    private fun showFingerprintDialog() {
        // Guards against stacking a second fingerprint dialog when one is already registered under
        // the fingerprint_dialog tag in the child manager.
        if (!isFingerprintDialogDisplayed) {
            DeviceHelper.hideKeyboard(activity, view)
            fingerprintView = FingerprintDialog.newInstance()
            fingerprintView!!.show(childFragmentManager)
        }
    }

    private val isFingerprintDialogDisplayed: Boolean
        get() = (childFragmentManager.findFragmentByTag("fingerprint_dialog") != null)

    override fun onDestroyView() {
        super.onDestroyView()
        passwordTextInputEditText?.setOnEditorActionListener(null)
        passwordTextInputEditText?.setOnFocusChangeListener(null)
        // Clears any typed password from the field along with the listeners when the view is torn
        // down.
        passwordTextInputEditText?.setText(null)
    }

    companion object {
        /**
         * Public argument key that the event list reads to tell that it was opened from this lock.
         */
        const val OPEN_EVENT_LIST_FROM_EVENT_LOCK = "openEventListFromEventLock"
        private const val LOCK_TITLE_TEXT = "event_lock.label.title"
        private const val LOCK_SUBTITLE_TEXT = "event_lock.label.login_subtitle"
        private const val FORGOT_PASSWORD_TEXT = "event_lock.label.forgotten_password"
        private const val EVENT_LIST_TEXT = "eventslist.title"
        private const val FINGERPRINT_TEXT = "event_lock.label.fingerprint"
        private const val PASSWORD_HINT_TEXT = "event_lock.label.enter_master_password"
        private const val BACKGROUND_COLOR = "background_color"

        private const val NAVIGATION_BAR = "navigation_bar"
        private const val BLUR_RADIUS = 25

        @JvmStatic
        fun newInstance(): ShowLockFragment {
            return ShowLockFragment()
        }
    }
}
