/*
 * Runs the activation landing screen as the view half of a presenter pair. onCreate builds a
 * WelcomePresenter with this fragment, and onCreateView binds the views, calls presenter.start()
 * and then attaches the listeners. That order matters: start() and the presenter callbacks write
 * into lateinit views, so they must be bound first. Taps flow from listeners to presenter methods,
 * and the presenter answers through the overrides below. Those overrides set footer text, toggle
 * images and labels, open an email chooser or navigate to a custom tab. onDestroyView detaches
 * every listener that initListeners set.
 */
package com.prirero.android.activation.landingpage

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.attributions.OpenSourceDialog
import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.ActivationRenderValues
import o.WelcomeContract
import o.WelcomePresenter
import shared.CustomTabArguments
import shared.MailTextEncoder
import shared.NavigationDirections
import shared.StringDecryptor
import shared.UrlResolver
import shared.debounceClick

class LandingPageFragment : ActivationPageFragment(), WelcomeContract.View {

    /**
     * Assigned in onCreate, which runs before onCreateView calls start() on it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: WelcomeContract.Presenter
    private lateinit var backgroundImageView: ImageView
    private lateinit var universalImage: ImageView
    private lateinit var defaultAppImage: ImageView
    private lateinit var universalDescriptionTextView: TextView
    private lateinit var leftFooterTextView: TextView
    private lateinit var centerFooterTextView: TextView
    private lateinit var rightFooterTextView: TextView
    private lateinit var scanIconImageView: ImageView
    /**
     * Only placeFooterInCenter() changes this flag, and only to true.
     */
    private var placeFooterInCenter: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this lets the presenter drive the view overrides of this fragment.
        presenter = WelcomePresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_landing_page, null)

        // Each !! makes a missing id fail at view creation; titleTextView, descriptionTextView,
        // button and progressBar are fields of ActivationPageFragment filled here too.
        backgroundImageView = view.findViewById<ImageView>(R.id.backgroundImage)!!
        universalImage = view.findViewById<ImageView>(R.id.universalImage)!!
        defaultAppImage = view.findViewById<ImageView>(R.id.defaultAppImage)!!
        scanIconImageView = view.findViewById<ImageView>(R.id.scanIconImage)!!
        titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
        button = view.findViewById<MaterialButton>(R.id.button)!!
        universalDescriptionTextView = view.findViewById<TextView>(R.id.universalDescriptionTextView)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        leftFooterTextView = view.findViewById<TextView>(R.id.left_footer)!!
        centerFooterTextView = view.findViewById<TextView>(R.id.center_footer)!!
        rightFooterTextView = view.findViewById<TextView>(R.id.right_footer)!!
        // Runs after all fields above are bound, because presenter callbacks touch them; listeners
        // are attached only afterwards.
        presenter.start()
        initListeners()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing listeners means the old view hierarchy stops holding lambdas that reference
        // this fragment and its presenter.
        button.setOnClickListener(null)
        leftFooterTextView.setOnClickListener(null)
        centerFooterTextView.setOnClickListener(null)
        rightFooterTextView.setOnClickListener(null)
        universalDescriptionTextView.setOnClickListener(null)
        scanIconImageView.setOnClickListener(null)
    }

    private fun initListeners() {
        button.setOnClickListener {
            // isButtonEnabled comes from the parent class; taps while it is false are dropped.
            if (isButtonEnabled) presenter.onContinueClicked()
        }
        // A footer tap reaches the presenter only when the label has visible text, so a label set
        // to null or whitespace does nothing.
        leftFooterTextView.debounceClick {
            if (!leftFooterTextView.text.isBlank()) {
                presenter.onLeftFooterClicked()
            }
        }
        centerFooterTextView.debounceClick {
            if (!centerFooterTextView.text.isBlank()) {
                presenter.onFossLabelClicked()
            }
        }
        rightFooterTextView.debounceClick {
            if (!rightFooterTextView.text.isBlank()) {
                presenter.onRightFooterClicked()
            }
        }
        universalDescriptionTextView.debounceClick {
            presenter.onUniversalLoginClicked()
        }
        // Unlike the footers, the scan icon uses a plain listener without debouncing.
        scanIconImageView.setOnClickListener {
            presenter.onScanClicked()
        }
    }

    override fun setLeftFooterLabel(text: String?) {
        leftFooterTextView.text = text
    }

    override fun setCenterFooterLabel(text: String?) {
        centerFooterTextView.text = text
    }

    override fun setRightFooterLabel(text: String?) {
        rightFooterTextView.text = text
    }

    /**
     * Not part of the view contract; it only records the flag.
     */
    fun placeFooterInCenter() {
        placeFooterInCenter = true
    }

    override fun showUniversalAppLabel() {
        universalDescriptionTextView.visibility = View.VISIBLE
    }

    override fun hideUniversalAppLabel() {
        universalDescriptionTextView.visibility = View.GONE
    }

    override fun showFossLibraryLabel() {
        centerFooterTextView.visibility = View.VISIBLE
    }

    override fun hideFossLibraryLabel() {
        centerFooterTextView.visibility = View.GONE
    }

    override fun setUniversalAppLabel(label: String) {
        universalDescriptionTextView.text = label
    }

    override fun createMailIntent(footer: ActivationInfo.Footer) {
        val email = Intent(Intent.ACTION_SEND)
        // The rfc822 type narrows the chooser to apps that handle email.
        email.type = "message/rfc822"
        // A null address becomes a one-element array holding an empty string.
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(footer.email ?: ""))
        // The subject is the encoded footer subject followed by a space and a parenthesized string
        // returned by StringDecryptor.decrypt.
        email.putExtra(
            Intent.EXTRA_SUBJECT,
            MailTextEncoder.encode(footer.subject ?: "") + " (" + StringDecryptor.decrypt(arrayOf<Any?>(StringDecryptor.keyHolder.keyValue()),
                1068949339,
                -1068949333,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context).applicationContext.resources.getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461) as String + ')'
        )
        email.putExtra(Intent.EXTRA_TEXT, MailTextEncoder.encode(footer.body ?: ""))
        // The chooser has no title, and its result comes back under request code 27083.
        startActivityForResult(Intent.createChooser(email, null), 27083)
    }

    override fun createCustomTabsIntent(footer: ActivationInfo.Footer) {
        // The footer URL is resolved against a fresh ActivationRenderValues before it is checked.
        val stringUrl =
            UrlResolver.resolve(
                footer.url,
                ActivationRenderValues()
            )
        val checkedUrl = checkUrlIsStartingWithHttp(stringUrl)
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.to_custom_tab, CustomTabArguments.bundleForUrl(checkedUrl), null)
    }

    private fun checkUrlIsStartingWithHttp(url: String): String {
        return if (url.startsWith(HTTP_PREFIX) || url.startsWith(HTTPS_PREFIX)) {
            url
        } else {
            HTTP_PREFIX + url
        }
    }

    override fun showUniversalAppImage() {
        // resources and requireContext() throw when the fragment is detached, so the call is
        // skipped then.
        if (isAdded) {
            universalImage.visibility = View.VISIBLE
            backgroundImageView.visibility = View.VISIBLE
            // This is the inverse of showDefaultAppImage: the universal image and background show,
            // and the default image hides.
            defaultAppImage.visibility = View.GONE

            backgroundImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_nuvolette, null))
            universalImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.splash_icon_prirero,
                    null
                )
            )
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            universalImage.startAnimation(animation)
        }
    }

    override fun themeUniversalAppImageBackgroundColor() {
        // SRC_IN tints only the drawable's opaque pixels with the parent's buttonBackgroundColor.
        backgroundImageView.setColorFilter(buttonBackgroundColor, PorterDuff.Mode.SRC_IN)
    }

    override fun showDefaultAppImage() {
        if (isAdded) {
            universalImage.visibility = View.GONE
            backgroundImageView.visibility = View.GONE
            defaultAppImage.visibility = View.VISIBLE
            defaultAppImage.setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_activation_image,
                    null
                )
            )
            // Applies the current theme's "splash" background to the default image through the
            // parent's themeHelper.
            themeHelper.setBackgroundDrawable(
                "splash", null, defaultAppImage, themeHelper.theme, null
            )
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
            defaultAppImage.startAnimation(animation)
        }
    }

    override fun showScanIcon() {
        scanIconImageView.visibility = View.VISIBLE
    }

    override fun hideScanIcon() {
        scanIconImageView.visibility = View.GONE
    }

    override fun showOpenSourceDialog() {
        // The child fragment manager ties the dialog to this fragment; the tag names it in that
        // manager.
        OpenSourceDialog().show(childFragmentManager, "open_source_dialog")
    }

    companion object {
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        @JvmStatic
        fun navDirection(): NavigationDirections =
            object : NavigationDirections {
                private val destinationActionId = R.id.to_fragment_landing
                private val bundle = Bundle(0)

                override fun getActionId() = destinationActionId
                override fun getArguments(): Bundle = bundle
            }
    }
}
