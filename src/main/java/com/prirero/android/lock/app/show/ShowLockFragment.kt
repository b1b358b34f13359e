/*
 * Shows a full-screen lock dialog that cannot be cancelled. It takes a password, passes
 * submissions and lifecycle events to a presenter, and carries out that presenter's display
 * commands through the LockContract.View overrides. The presenter is created once in onCreate. On
 * every resume it is driven through onViewReady, onLaunch and onResume, and it answers by setting
 * texts, removing menu items, showing errors or asking for dismissal. Typing spins the knob, and a
 * password is submitted by tapping the dial or by an enter/done action. dismiss(callback) chains a
 * green blink and a slide-out, then restores the soft input mode saved in onCreateView, marks the
 * activity unlocked and removes the dialog.
 */
package com.prirero.android.lock.app.show

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.renderscript.RenderScript
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment

import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.lock.app.edit.EditLockDialog
import com.prirero.android.lock.app.fingerprint.FingerprintDialog
import com.prirero.android.lock.app.reset.ResetLockDialog

import java.util.Random

import common.AppContextHolder
import o.BlurredSnapshotHelper as BlurHelper
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory as DrawableFactory
import common.FingerprintDialogContract as FingerprintContract
import app.DeviceUtils as KeyboardUtils
import o.LockContract
import o.AppLockPresenter as LockPresenter
import com.google.android.material.textfield.TextInputEditText as PasswordEditText
import androidx.core.content.res.ResourcesCompat as ThemeDrawables

class ShowLockFragment : DialogFragment(), LockContract.View {

    private lateinit var coordinator: FrameLayout
    private lateinit var toolbar: Toolbar
    private lateinit var alert: TextView
    private lateinit var passwordTextInputLayout: TextInputLayout
    private lateinit var passwordTextInputEditText: PasswordEditText
    private lateinit var lockDialBackground: View
    private lateinit var dial: View
    private lateinit var knob: View
    private lateinit var blink: View
    private lateinit var top: View
    private lateinit var bottom: View
    private lateinit var circle: View

    private lateinit var editCodeItem: MenuItem
    private lateinit var forgotPasswordItem: MenuItem
    private lateinit var fingerprintItem: MenuItem

    /**
     * True from the start to the end of a knob rotation; while it is set, spinCircle ignores
     * further text changes, so fast typing does not queue up overlapping spins.
     */
    private var isSpinning: Boolean = false
    /**
     * The angle the knob was last sent to. It is never reduced modulo 360, so it keeps growing or
     * shrinking, and each new rotation starts from it so the knob continues from where the last
     * one stopped.
     */
    private var fromDegrees: Int = 0
    /**
     * Holds the activity window's soft input mode as it was before this dialog overrode it;
     * restoreSoftInputMode writes it back only on the dismiss path.
     */
    private var currentSoftInputMode: Int = 0

    /**
     * Created in onCreate only while null, so a second onCreate on the same instance keeps the
     * existing presenter; every call uses ?. and is skipped if it is still null.
     */
    private var presenter: LockContract.Presenter? = null
    /**
     * Replaced each time showFingerprintDialog creates a dialog, so hideFingerprintIfPresent only
     * reaches the most recent one.
     */
    private var fingerprintView: FingerprintContract.DialogView? = null

    /**
     * Set by the presenter and read in onResume after the three presenter calls, so a value set
     * during those calls already applies to that same resume.
     */
    private var showFingerprintDialogOnResume: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called from onCreate
        // rather than from onCreateView.
        setDialogFullScreen()
        if (presenter == null) {
            presenter = LockPresenter(view = this)
        }
    }

    private fun setDialogFullScreen() {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_app_lock, container, true)
        coordinator = view.requireViewById(R.id.coordinator)
        toolbar = view.requireViewById(R.id.header_layout)
        alert = view.requireViewById(R.id.alert)
        passwordTextInputLayout = view.requireViewById(R.id.passwordTextInputLayout)
        passwordTextInputEditText = view.requireViewById(R.id.password)
        lockDialBackground = view.requireViewById(R.id.dialBackground)
        dial = view.requireViewById(R.id.dial)
        knob = view.requireViewById(R.id.knob)
        top = view.requireViewById(R.id.top)
        bottom = view.requireViewById(R.id.bottom)
        circle = view.requireViewById(R.id.lockCircle)
        blink = view.requireViewById(R.id.blink)

        // Order matters: the mode must be saved before setSoftKeyboardInputMode overwrites it, or
        // the dismiss path would restore the overridden value instead of the activity's own.
        initToolbar()
        initListeners()
        setLockCircleImages()
        saveCurrentSoftKeyboardInputMode()
        setSoftKeyboardInputMode()
        // Back presses and outside touches cannot close the dialog; the only exit shown here is
        // the unlock chain in dismiss(callback).
        isCancelable = false

        return view
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // Fires for any change, including deletions, so every edit to the field turns the knob.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            spinCircle()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    private fun initBlurredBackground() {
        try {
            val context = AppContextHolder.contextProvider.get() as Context
            // Lazily create the shared blur helper backed by RenderScript
            if (BlurHelper.instance == null) {
                val newInstance = BlurHelper()
                BlurHelper.instance = newInstance
                newInstance.renderScript = RenderScript.create(context)
            }
            val helper = BlurHelper.instance ?: throw RuntimeException("BlurKit not initialized!")
            val blurredBackgroundBitmap = helper.createBlurredSnapshot(requireActivity().findViewById(R.id.main_constraint_layout))
            coordinator.background = BitmapDrawable(resources, blurredBackgroundBitmap)
        } catch (ex: IllegalArgumentException) {
            coordinator.background = ColorDrawable(Color.GRAY)
        }
    }

    private fun setLockCircleImages() {

        // setCircular clips each decoded bitmap to a circle so the square dial and knob images
        // show as round backgrounds.
        val dialBitmap = BitmapFactory.decodeResource(resources, R.drawable.dial)
        val roundedDialBackgroundDrawable = DrawableFactory.create(resources, dialBitmap)
        roundedDialBackgroundDrawable.setCircular(true)
        dial.background = roundedDialBackgroundDrawable

        val knobBitmap = BitmapFactory.decodeResource(resources, R.drawable.knob)
        val roundedKnobBackgroundDrawable = DrawableFactory.create(resources, knobBitmap)
        roundedKnobBackgroundDrawable.setCircular(true)
        knob.background = roundedKnobBackgroundDrawable
    }

    private fun initToolbar() {
        // Set Toolbar
        toolbar.menu.clear()
        // Clearing first keeps a repeated onCreateView from adding a second copy of every item.
        toolbar.inflateMenu(R.menu.app_lock_menu)

        // All three references are taken before any removal, so fingerprintItem still points to
        // the item even after it has been removed from the menu.
        editCodeItem = toolbar.menu.findItem(R.id.edit_menu)
        forgotPasswordItem = toolbar.menu.findItem(R.id.forgotten_password_menu)
        fingerprintItem = toolbar.menu.findItem(R.id.fingerprint_menu)

        if (!KeyboardUtils.hasFingerprintHardware(activity)) {
            toolbar.menu.removeItem(R.id.fingerprint_menu)
        }

        // Handle Menu Items
        toolbar.setOnMenuItemClickListener {
            val itemId = it.itemId
            when (itemId) {
                R.id.edit_menu -> showEditDialog()
                R.id.fingerprint_menu -> showFingerprintDialog()
                R.id.forgotten_password_menu -> showForgottenPasswordDialog()
            }
            // Returning false reports the click as not consumed, whichever item was chosen.
            false
        }
    }

    private fun initListeners() {

        // Dial.setOnClick
        lockDialBackground.setOnClickListener {
            // Tapping the dial submits whatever text is present, an empty string included; the
            // presenter decides whether it is accepted.
            val password = passwordTextInputEditText.text.toString()
            presenter?.onPasswordSubmitted(password)
        }

        // Password.setOnEditorAction
        passwordTextInputEditText.setOnEditorActionListener { _: TextView, actionId: Int, event: KeyEvent? ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val password = passwordTextInputEditText.text.toString()
                presenter?.onPasswordSubmitted(password)
                return@setOnEditorActionListener false
            }
            false
        }
        // Password.addTextChangedListener
        passwordTextInputEditText.addTextChangedListener(textWatcher)
        // Losing focus hides the keyboard, which is what happens when onStart moves focus to the
        // coordinator.
        passwordTextInputEditText.setOnFocusChangeListener { _: View, focused: Boolean ->
            if (!focused) {
                dismissSoftKeyboard()
            }
        }
    }

    private fun saveCurrentSoftKeyboardInputMode() {
        currentSoftInputMode = requireActivity().window.attributes.softInputMode
    }

    private fun setSoftKeyboardInputMode() {
        // ALWAYS_HIDDEN keeps the keyboard from opening when the window gains focus, and
        // ADJUST_PAN pans the window rather than resizing it when the keyboard does open.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onStart() {
        super.onStart()
        // Moving focus to the coordinator takes it off the password field, which keeps the
        // keyboard closed until the user taps the field.
        requestFocus()
        // Clear password field each time the lock is shown.
        clearPasswordField()
    }

    private fun requestFocus() {
        coordinator.requestFocus()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // The presenter is notified in this fixed order on every resume, before the fingerprint
        // check that reads a flag these calls may set.
        presenter?.onViewReady()
        presenter?.onLaunch()
        presenter?.onResume()

        if (showFingerprintDialogOnResume) {
            showFingerprintDialog()
        }

        // The entry slide replays on every resume, and the keyboard is hidden afterwards in case
        // resuming restored it.
        slideInTopWithBottom()
        dismissSoftKeyboard()
    }

    private fun slideInTopWithBottom() {
        // Animate LockCircle as second One
        // Animation Part Top

        val slideInFromTopAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_in_from_top)
        // Only the top panel carries a listener; the circle and bottom slides start inside its
        // onAnimationStart, so all three move in together.
        slideInFromTopAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                slideInLockCircle()
                slideInBottom()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {

            }
        })
        top.startAnimation(slideInFromTopAnimation)
    }

    private fun slideInLockCircle() {
        val slideCircleInFromTopAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_circle_in_from_top)
        circle.startAnimation(slideCircleInFromTopAnimation)
    }

    private fun slideInBottom() {
        val slideInFromBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_in_from_bottom)
        bottom.startAnimation(slideInFromBottomAnimation)
    }

    /**
     * Each text change turns the knob by a random whole number of 36° steps. multiplier =
     * nextInt(10) + 1, so it runs from 1 to 10, and a random sign picks the direction. For
     * example, from 0° with multiplier 3 and a plus sign, the target is 108°.
     */
    private fun spinCircle() {
        // Text changes that arrive while a rotation is running are dropped rather than queued.
        if (!isSpinning) {
            val random = Random()
            val multiplier = random.nextInt(MAX_RAND - MIN_RAND + 1) + MIN_RAND
            var to = if (random.nextBoolean()) {
                fromDegrees + multiplier * STEP_DEGREES
            } else {
                fromDegrees - multiplier * STEP_DEGREES
            }

            val rotateAnim = RotateAnimation(
                    fromDegrees.toFloat(),
                    to.toFloat(),
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
            // Each spin lasts 500 ms whatever its size, so a ten-step turn moves faster than a
            // one-step turn.
            rotateAnim.duration = 500
            rotateAnim.interpolator = AccelerateDecelerateInterpolator()
            // A RotateAnimation does not change the view's real rotation, so fillAfter keeps the
            // knob drawn at the target angle once it ends.
            rotateAnim.fillAfter = true
            rotateAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    isSpinning = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    isSpinning = false
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // The new angle is stored before the animation starts, so the next spin begins from
            // this target even if this one is still being drawn.
            fromDegrees = to
            knob.startAnimation(rotateAnim)
        }
    }

    override fun dismiss(callback: LockContract.View.OnDismiss) {
        // The activity is captured now; if it is null when the animations end, nothing further
        // happens, and the callback is not called either.
        val activity = super.getActivity() as PrireRoActivity?

        blinkGreenOneTime(object : LockContract.View.OnAnimationDone {
            override fun onAnimationDone() {
                slideOutTopWithBottom(object : LockContract.View.OnAnimationDone {
                    override fun onAnimationDone() {

                        if (activity != null) {
                            // After Animation finishes should dismissSoftKeyboard and unlock.

                            restoreSoftInputMode(activity)

                            // Hide Fingerprint dialog in case it is visible.
                            hideFingerprintIfPresent()

                            hideKeyboard()

                            // Mark Unlock and Remove ShowLockFragment
                            activity.markUnlocked()
                            // This is DialogFragment's own dismiss(), not a recursive call to the
                            // callback-taking override.
                            dismiss()

                            callback.onDismiss(activity)
                        }
                    }
                })
            }
        })
    }

    private fun restoreSoftInputMode(prireRoActivity: PrireRoActivity) {
        prireRoActivity.window.setSoftInputMode(currentSoftInputMode)
    }

    private fun blinkGreenOneTime(callback: LockContract.View.OnAnimationDone) {

        // The circle drawable and green tint are applied here only; blinkRedThreeTimes sets
        // neither and shows whatever background the layout or an earlier call left on blink.
        blink.background = ThemeDrawables.getDrawable(resources, R.drawable.circle, null)
        // Green tint (#4CD964)
        blink.backgroundTintList = ColorStateList.valueOf(0xFF4CD964.toInt())
        blink.visibility = View.VISIBLE

        val blinkGreenAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_green)
        blinkGreenAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // blink is hidden before the callback, so the next step runs without the overlay
                // showing.
                blink.visibility = View.GONE
                callback.onAnimationDone()
            }

            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

        })

        blink.startAnimation(blinkGreenAnimation)
    }

    private fun slideOutTopWithBottom(callback: LockContract.View.OnAnimationDone) {
        val slideOutFromTopAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_out_from_top)

        slideOutFromTopAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                slideOutLockCircle()
                slideOutBottom()
            }

            override fun onAnimationEnd(animation: Animation) {
                // The three panels are hidden only once the top slide has ended, and only then
                // does the chain continue.
                top.visibility = View.GONE
                bottom.visibility = View.GONE
                circle.visibility = View.GONE

                callback.onAnimationDone()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        top.startAnimation(slideOutFromTopAnimation)
    }

    private fun slideOutLockCircle() {
        val slideCircleOutFromTopAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_circle_out_from_top)
        circle.startAnimation(slideCircleOutFromTopAnimation)
    }

    private fun slideOutBottom() {
        val slideOutFromBottomAnimation = AnimationUtils.loadAnimation(context, R.anim.lock_slide_out_from_bottom)
        bottom.startAnimation(slideOutFromBottomAnimation)
    }

    /**
     * Each error both shows the text under the field and flashes the red blink, so repeated wrong
     * passwords replay the blink every time.
     */
    override fun showError(errorMessage: String) {
        // Enable Error Message display.
        passwordTextInputLayout.isErrorEnabled = true
        passwordTextInputLayout.error = errorMessage
        blinkRedThreeTimes()
    }

    override fun clearError() {
        passwordTextInputLayout.isErrorEnabled = false
        // Turning errors off and blanking the text hides any earlier message.
        passwordTextInputLayout.error = ""
    }

    private fun blinkRedThreeTimes() {

        blink.visibility = View.VISIBLE
        val blinkRedAnimation = AnimationUtils.loadAnimation(context, R.anim.blink_red)
        blinkRedAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                blink.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        blink.startAnimation(blinkRedAnimation)
    }

    /**
     * The flag is only stored here; it takes effect on the next onResume.
     */
    override fun showFingerprintDialogOnResume(showDialogOnResume: Boolean) {
        this.showFingerprintDialogOnResume = showDialogOnResume
    }

    /**
     * Removing an item that is already gone has no effect, so this and the other removal calls can
     * be repeated.
     */
    override fun disableFingerprintAuth() {
        toolbar.menu.removeItem(R.id.fingerprint_menu)
    }

    override fun disableRecoverPassword() {
        toolbar.menu.removeItem(R.id.forgotten_password_menu)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(activity, view)
    }

    override fun showToastMessage(message: String) {
        // The toast is posted to the view's queue so it shows after the current UI work; it is
        // skipped when the fragment has no view.
        if (view != null) {
            requireView().post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The alert stays visible once shown; nothing in this class hides it again.
     */
    override fun showAlertText(text: String) {
        alert.visibility = View.VISIBLE
        alert.text = text
    }

    override fun showForgotPasswordText(text: String) {
        forgotPasswordItem.title = text
    }

    override fun showFingerprintText(text: String) {
        fingerprintItem.title = text
    }

    override fun showPasswordHint(text: String) {
        passwordTextInputLayout.hint = text
    }

    override fun showEditCodeText(text: String) {
        editCodeItem.title = text
    }

    override fun hidePasswordField() {
        passwordTextInputLayout.visibility = View.GONE
    }

    /**
     * Only the dial tap is removed; an enter/done action in the password field still submits.
     */
    override fun disableTouchListener() {

        lockDialBackground.setOnClickListener(null)
    }

    /**
     * In reset mode only the forgotten-password item can remain.
     */
    override fun setToolbarMenuResetMode() {
        toolbar.menu.removeItem(R.id.fingerprint_menu)
        toolbar.menu.removeItem(R.id.edit_menu)
    }

    fun sendResetEmailTap() {
        // The only call that passes false to onRecoveryRequested.
        presenter?.onRecoveryRequested(false)
    }

    private fun showForgottenPasswordDialog() {
        KeyboardUtils.hideKeyboard(activity, view)
        ResetLockDialog.newInstance()
                .show(childFragmentManager, "app_lock_forgotten_dialog")
    }

    private fun showFingerprintDialog() {
        // Checks for a child fragment tagged fingerprint_dialog so repeated taps or resumes do not
        // stack dialogs; the check depends on FingerprintDialog.show using that same tag.
        if (!isFingerprintDialogDisplayed()) {
            KeyboardUtils.hideKeyboard(activity, view)
            // The new dialog is kept in fingerprintView so the unlock chain can hide it later.
            fingerprintView = FingerprintDialog.newInstance()
            ((fingerprintView as FingerprintDialog?)!!).show(childFragmentManager)
        }
    }

    private fun isFingerprintDialogDisplayed(): Boolean {
        return childFragmentManager.findFragmentByTag("fingerprint_dialog") != null
    }

    private fun hideFingerprintIfPresent() {
        if (fingerprintView != null) {
            fingerprintView!!.hide()
        }
    }

    private fun showEditDialog() {
        KeyboardUtils.hideKeyboard(activity, view)
        val dialog = EditLockDialog.newInstance()
        // When the edit dialog closes, presenter.onStart runs again so the presenter can push
        // fresh texts to the view.
        dialog.setOnDismissListener {
            presenter?.onStart()
        }
        dialog.show(childFragmentManager, "app_lock_settings")
    }

    private fun clearPasswordField() {
        // Clearing the field counts as a text change, so it can also spin the knob.
        passwordTextInputEditText.setText("")
    }

    private fun dismissSoftKeyboard() {
        KeyboardUtils.hideKeyboard(activity, view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached because the views can be released while the fragment itself lives
        // on.
        lockDialBackground.setOnClickListener(null)
        passwordTextInputEditText.setOnEditorActionListener(null)
        // The watcher is removed before setText(null), so clearing the field here does not start a
        // knob spin.
        passwordTextInputEditText.removeTextChangedListener(textWatcher)
        passwordTextInputEditText.setOnFocusChangeListener(null)
        // Wipes the typed password from the field when the view is destroyed.
        passwordTextInputEditText.setText(null)
    }

    companion object {

        private const val BACKGROUND_COLOR = "background_color"
        private const val TOOL_BAR = "tool_bar"
        private const val BLUR_RADIUS = 25
        private const val BLUR_DOWNSCALE_FACTOR = 0.3f
        /**
         * STEP_DEGREES is a tenth of a turn. MAX_RAND and MIN_RAND bound the step multiplier to
         * 1..10 in spinCircle.
         */
        private const val STEP_DEGREES = 36
        /**
         * spinCircle computes nextInt(MAX_RAND - MIN_RAND + 1) + MIN_RAND. With 10 and 1 that is
         * nextInt(10) + 1, and the result is scaled by STEP_DEGREES.
         */
        private const val MAX_RAND = 10
        private const val MIN_RAND = 1

        @JvmStatic
        fun newInstance(): ShowLockFragment {
            return ShowLockFragment()
        }
    }
}
