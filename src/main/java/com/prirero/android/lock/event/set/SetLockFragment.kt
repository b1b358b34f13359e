/*
 * Shows a full-screen dialog in which the user sets a password or PIN for the current event's
 * lock, typing it twice. onCreate applies a frameless full-screen style and creates the presenter.
 * onCreateView binds the views, then sets up the blurred background, the toolbar menu, the input
 * listeners, and the texts and keyboard type taken from AppState's current event. The OK button,
 * or Done/Enter in the confirm field, passes both raw strings to the presenter's savePassword,
 * which answers through showError, clearErrors, showToastMessage and hideView. Between onStart and
 * onStop a layout listener keeps the activity's action bar hidden.
 */
package com.prirero.android.lock.event.set

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.renderscript.RenderScript
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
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
import com.prirero.android.lock.data.LockFieldType
import com.prirero.android.lock.data.LockType

import common.MainApplication as AppContextHolder
import common.AppState
import app.BlurredBitmapTransformation as BlurTransformation
import app.ImageLoader
import common.EventLockContract as LockContract
import common.EventLockPresenter as LockPresenter
import o.BlurredSnapshotHelper as RenderScriptHolder
import com.google.android.material.textfield.TextInputEditText as SecureEditText
import common.hideKeyboard

class SetLockFragment : DialogFragment(), LockContract.View {

    /**
     * Created in onCreate, so it exists before any click listener set up in onCreateView can call
     * savePassword on it.
     */
    private lateinit var actionListener: LockContract.Presenter

    private lateinit var blurredBackground: ImageView
    private lateinit var toolbar: Toolbar
    private lateinit var eventImage: ImageView
    private lateinit var eventName: TextView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordConfirmTextInputLayout: TextInputLayout
    private lateinit var passwordTextInputEditText: SecureEditText
    private lateinit var passwordConfirmTextInputEditText: SecureEditText
    private lateinit var okButton: FloatingActionButton
    private lateinit var bottom: RelativeLayout
    private lateinit var eventListItem: MenuItem
    /**
     * Stays null if the host activity has no view with this id; in that case no layout listener is
     * registered.
     */
    private var mainToolbarView: View? = null
    /**
     * Keeps the exact listener instance so that onStop can remove the one that onStart added.
     */
    private var hideMainToolbarListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onStart() {
        super.onStart()
        addHideMainToolbarListener()
    }

    /**
     * onStart runs after onCreateView, so mainToolbarView has already been looked up here. On
     * every global layout pass while the main toolbar is visible, the support action bar is hidden
     * again, so nothing can re-show it while this dialog is started.
     */
    private fun addHideMainToolbarListener() {
        mainToolbarView?.apply {
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                if (mainToolbarView?.visibility == View.VISIBLE) {
                    hideToolbar()
                }
            }
            hideMainToolbarListener = listener
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    override fun onStop() {
        super.onStop()
        removeHideMainToolbarListener()
    }

    private fun removeHideMainToolbarListener() {
        hideMainToolbarListener?.let {
            mainToolbarView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
    }

    /**
     * setStyle must run before the dialog is built, which is why it is called here and not in
     * onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogFullScreen()
        actionListener = LockPresenter(this)
    }

    private fun setDialogFullScreen() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lock = inflater.inflate(R.layout.fragment_lock_new, container, true)
        with(lock) {
            blurredBackground = requireViewById(R.id.blurred_view)
            toolbar = requireViewById(R.id.header_layout)
            eventImage = requireViewById(R.id.event_icon)
            eventName = requireViewById(R.id.event_name)
            title = requireViewById(R.id.lock_title)
            subtitle = requireViewById(R.id.lock_description)
            passwordTextInputLayout = requireViewById(R.id.passwordTextInputLayout)
            passwordConfirmTextInputLayout = requireViewById(R.id.passwordConfirmTextInputLayout)
            passwordTextInputEditText = requireViewById(R.id.password)
            passwordConfirmTextInputEditText = requireViewById(R.id.password_confirm)
            okButton = requireViewById(R.id.ok_button)
            this@SetLockFragment.bottom = requireViewById(R.id.bottom_sheet)
            // Throws if the fragment is not attached; the result may be null and is only used by
            // the layout listener.
            mainToolbarView = activity!!.findViewById(R.id.main_toolbar)
        }
        // initToolbar must run before initValues, because initValues sets the title of
        // eventListItem, a lateinit that only initToolbar assigns.
        initBlurredBackground()
        initToolbar()
        initListeners()
        initValues()
        setSoftKeyboardInputMode()
        return lock
    }

    private fun initBlurredBackground() {
        // Read before the try so the fallback color is ready, taken from the theme's default
        // navigation_bar background_color entry.
        val blurBackgroundColor = ThemeHelper.getInstance().theme.default[NAVIGATION_BAR][BACKGROUND_COLOR].asText()
        try {
            // Create the shared RenderScript instance once, on the application context
            val appContext = AppContextHolder.context
            // The holder is stored in a static instance, so a RenderScript is created once and
            // reused by later openings of this dialog.
            if (RenderScriptHolder.instance == null) {
                val holder = RenderScriptHolder()
                RenderScriptHolder.instance = holder
                holder.renderScript = RenderScript.create(appContext)
            }
            // Glide loads the bundled asset, blurs it with BlurTransformation and shows it in
            // blurredBackground asynchronously.
            val filename = "file:///android_asset/theme/background_phone.png"
            Glide
                    .with(requireContext())
                    .asDrawable()
                    .load(Uri.parse(filename))
                    .transform(BlurTransformation(requireContext()))
                    .into(blurredBackground)
        }
        // Fall back to a solid background color
        catch (e: IllegalArgumentException) {
            // Replaces the image with a flat drawable parsed from the theme's color string.
            blurredBackground.background = ColorDrawable(Color.parseColor(blurBackgroundColor))
        }
    }

    private fun initToolbar() {
        // Clears the menu before inflating so that repeated view creation does not stack duplicate
        // items.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.lock_menu)
        // The forgotten-password and fingerprint entries do not apply when setting a new lock, so
        // only the event list entry is left.
        toolbar.menu.removeItem(R.id.forgotten_password_menu)
        toolbar.menu.removeItem(R.id.fingerprint_menu)
        eventListItem = toolbar.menu.findItem(R.id.events_list_menu)
        toolbar.setOnMenuItemClickListener {
            menuItem ->
            if (menuItem.itemId == R.id.events_list_menu) {
                showEventList()
            }
            // Returning false reports the click as not consumed.
            false
        }
    }

    private fun initListeners() {
        okButton.setOnClickListener {
            val rawPassword = passwordTextInputEditText.text.toString()
            val rawPasswordConfirm = passwordConfirmTextInputEditText.text.toString()
            // Validation is left to the presenter, which reports field errors back through
            // showError.
            actionListener.savePassword(rawPassword, rawPasswordConfirm)
        }
        passwordConfirmTextInputEditText.setOnEditorActionListener {
            // && binds tighter than ||, so this fires on a non-null Enter key event or on the IME
            // Done action, whichever arrives.
            _, actionId, keyEvent ->
            if (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_DONE
            ) {
                val rawPassword = passwordTextInputEditText.text.toString()
                val rawPasswordConfirm = passwordConfirmTextInputEditText.text.toString()
                actionListener.savePassword(rawPassword, rawPasswordConfirm)
            }
            // Returning false lets the editor go on with its default handling of the action.
            false
        }
    }

    private fun setSoftKeyboardInputMode() {
        // Applied to the host activity's window: the keyboard starts hidden and the layout resizes
        // when it opens.
        activity!!.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    private fun initValues() {

        // Every value shown comes from AppState's current event, so this fragment takes no
        // arguments.
        val prireRoEvent = AppState.current().event
        val eventLockProperties = prireRoEvent.eventLockProperties
        val translator = AppState.translator()

        setEventImage(prireRoEvent.imgUrl)

        eventName.text = prireRoEvent.eventName
        title.text = translator.translate(eventLockProperties.lockTitle)
        subtitle.text = translator.translate(eventLockProperties.lockSubtitle)

        // LockType.fromRaw's result decides the keyboard type of both fields together, so the
        // confirm field always accepts the same input as the first field.
        setKeyboardLayout(LockType.fromRaw(eventLockProperties.lockType))

        eventListItem.title = translator.translate(EVENT_LIST_TEXT)
        passwordTextInputLayout.hint = translator.translate(PASSWORD_HINT_TEXT)
        passwordConfirmTextInputLayout.hint = translator.translate(PASSWORD_CONFIRM_HINT_TEXT)
    }

    private fun setEventImage(imageUrl: String?) {
        ImageLoader.loadImageSimple(imageUrl, eventImage)
    }

    /**
     * PIN gives a numeric keypad with masked digits. PASSWORD, and also null or any other value,
     * gives a masked text keyboard; for example a raw type that fromRaw cannot map falls into
     * else.
     */
    private fun setKeyboardLayout(lockType: LockType?) {
        when (lockType) {
            LockType.PIN -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            LockType.PASSWORD -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            else -> {
                passwordTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordConfirmTextInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordConfirmTextInputEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this dialog replays the entrance animation.
        slideInBottomAndScaleUpFab()
    }

    /**
     * The OK button is hidden as the bottom sheet starts sliding up, and its scale-up only begins
     * once the slide ends, so the button appears after the sheet is in place.
     */
    private fun slideInBottomAndScaleUpFab() {
        val slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.lock_slide_in_from_bottom)
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                scaleUpFab()
            }

            override fun onAnimationStart(animation: Animation?) {
                okButton.visibility = View.GONE
            }
        })
        bottom.startAnimation(slideUpAnimation)
    }

    /**
     * Hides the activity's support action bar rather than the view itself; the layout listener
     * calls it again whenever the main toolbar is visible.
     */
    private fun hideToolbar() {
        (activity as PrireRoActivity).supportActionBar?.hide()
    }

    private fun scaleUpFab() {
        val scaleUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_up)
        scaleUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
                // Made visible at the start of the scale so the button grows in from the
                // animation's first frame.
                okButton.visibility = View.VISIBLE
            }
        })
        okButton.startAnimation(scaleUpAnimation)
    }

    /**
     * Does nothing if the fragment is detached. Otherwise it hides the keyboard while the view
     * still exists, tells the activity the lock step is done, and then dismisses the dialog.
     */
    override fun hideView() {
        val prireRoActivity = activity as PrireRoActivity?
        if (prireRoActivity != null) {
            hideKeyboard()
            prireRoActivity.onLockFinished()
            dismiss()
        }
    }

    /**
     * Turns on the error state of the matching input layout and shows the message; any other field
     * type is ignored.
     */
    override fun showError(lockFieldType: LockFieldType, error: String) {
        when (lockFieldType) {
            LockFieldType.PASSWORD -> {
                passwordTextInputLayout.isErrorEnabled = true
                passwordTextInputLayout.error = error
            }
            LockFieldType.CONFIRM_PASSWORD -> {
                passwordConfirmTextInputLayout.isErrorEnabled = true
                passwordConfirmTextInputLayout.error = error
            }
            else -> {
            }
        }
    }

    /**
     * Resets both fields, typically before the presenter shows new errors.
     */
    override fun clearErrors() {
        passwordTextInputLayout.isErrorEnabled = false
        passwordTextInputLayout.error = ""
        passwordConfirmTextInputLayout.isErrorEnabled = false
        passwordConfirmTextInputLayout.error = ""
    }

    private fun hideKeyboard() {
        activity.hideKeyboard(view)
    }

    override fun showToastMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Hides the keyboard first, then navigates with the event list's action id and arguments and
     * no NavOptions.
     */
    private fun showEventList() {
        activity.hideKeyboard(view)
        val controller = NavHostFragment.findNavController(this)
        val navDirection = EventListFragment.navDirection()
        controller.navigate(
                navDirection.actionId,
                navDirection.arguments,
                null
        )
    }

    /**
     * Detaches the listeners that call the presenter and empties both fields, so the typed text is
     * not kept in views after destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        okButton.setOnClickListener(null)
        passwordConfirmTextInputEditText.setOnEditorActionListener(null)
        passwordTextInputEditText.setText(null)
        passwordConfirmTextInputEditText.setText(null)
    }

    companion object {

        /**
         * Translator keys, not display text; initValues turns them into the shown strings.
         */
        private const val PASSWORD_HINT_TEXT = "event_lock.label.password"
        private const val PASSWORD_CONFIRM_HINT_TEXT = "event_lock.label.password_confirm"

        /**
         * Keys into the theme tree used to find the fallback background color.
         */
        private const val NAVIGATION_BAR = "navigation_bar"
        private const val EVENT_LIST_TEXT = "eventslist.title"

        private const val BLUR_RADIUS = 25

        private const val BACKGROUND_COLOR = "background_color"

        @JvmStatic
        fun newInstance() = SetLockFragment()
    }

}
