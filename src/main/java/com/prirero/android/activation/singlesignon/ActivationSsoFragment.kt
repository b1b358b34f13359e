/*
 * Shows the single-sign-on activation page and acts as the View of an SsoActivation presenter,
 * which drives the page. The presenter is built in onCreate, the views are bound in onCreateView
 * before presenter.start(), and the button listener is set in onStart. The presenter calls back to
 * add policies, show HTML notices and open the SSO endpoint in a custom tab through the navigation
 * controller.
 */
package com.prirero.android.activation.singlesignon

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.legalrequirements.data.LegalRequirement
import shared.CustomTabArguments
import common.Logger
import common.SchemeHolder
import common.SsoActivation
import common.SsoActivationPresenter

class ActivationSsoFragment : ActivationPageFragment(), SsoActivation.View {

    private lateinit var presenter: SsoActivation.Presenter

    private lateinit var prireRoPolicyContainer: LinearLayout
    private lateinit var noticesHtml: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SsoActivationPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the root's XML layout parameters are not resolved
        // against container.
        val ssoView = inflater.inflate(R.layout.fragment_sso_activation, null)

        prireRoPolicyContainer = ssoView.findViewById<LinearLayout>(R.id.prireRoPolicyContainer)!!
        titleTextView = ssoView.findViewById<TextView>(R.id.title)!!
        descriptionTextView = ssoView.findViewById<TextView>(R.id.description)!!
        button = ssoView.findViewById<MaterialButton>(R.id.button)!!
        noticesHtml = ssoView.findViewById<TextView>(R.id.noticesHtml)!!
        // Runs only after every view field is bound, so any View callback the presenter makes
        // during start finds the lateinit fields set instead of throwing.
        presenter.start()

        return ssoView
    }

    override fun onStart() {
        super.onStart()
        // setOnClickListener replaces any earlier listener, so running this on each onStart does
        // not stack handlers.
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener {
            // Clicks while the button is flagged disabled are dropped here and never reach the
            // presenter.
            if (isButtonEnabled) {
                presenter.onButtonClicked()
            }
        }
    }

    override fun addPrireRoPolicies(legalRequirements: ArrayList<LegalRequirement>) {
        // Each call adds one more view, so repeated calls leave several policy blocks in the
        // container.
        prireRoPolicyContainer.addView(createPrireRoPolicyView(legalRequirements))
    }

    override fun onPolicyCheckBoxClicked() {
        presenter.onPolicyCheckBoxClicked()
    }

    override fun showNoticesHtml(html: String) {
        noticesHtml.visibility = View.VISIBLE
        // The overload that takes flags needs API 24; older devices fall back to the
        // single-argument form.
        noticesHtml.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(html)
        }

        // Without a link movement method, links in the rendered HTML would show but not respond to
        // taps.
        noticesHtml.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun openActivationUrl(endPoint: String?) {
        if (endPoint == null) {
            // A null endpoint is only logged; no navigation happens.
            Logger.logError("SSO endpoint is NULL!")
        } else {
            val loadedUrl: String
            // Add the app's scheme as a query parameter when the endpoint has none
            if (!endPoint.contains("scheme=")) {
                // appendQueryParameter encodes the value and picks the separator: an endpoint with
                // no query gains ?scheme=value, one ending in ?a=1 becomes ?a=1&scheme=value.
                loadedUrl = Uri.parse(endPoint).buildUpon()
                        .appendQueryParameter("scheme", SchemeHolder.instance.config().scheme())
                        .toString()
            } else {
                loadedUrl = endPoint
            }
            val args = CustomTabArguments.bundleForUrl(loadedUrl)
            NavHostFragment.findNavController(this)
                    .navigate(R.id.to_custom_tab, args)
        }
    }
}
