/*
 * Shows the first activation page for account login and passes its two click targets to a
 * presenter, which answers by filling in text or choosing the next page. The presenter is built in
 * onCreate. onCreateView binds the views and only then calls start, so the view methods the
 * presenter calls back into find their fields set. Click listeners are attached in onStart.
 * Navigation goes through the inherited navigateTo: one route carries a Bundle from the presenter,
 * the other carries no arguments.
 */
package com.prirero.android.activation.accountlogin.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import o.ActivationAccountLoginLandingContract
import o.ActivationAccountLoginLandingPresenter

class ActivationAccountLoginLandingFragment : ActivationPageFragment(), ActivationAccountLoginLandingContract.View {
    private lateinit var presenter: ActivationAccountLoginLandingContract.Presenter
    private lateinit var loginManuallyTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter holds this fragment as its view, and it must exist before onCreateView
        // calls start on it.
        presenter = ActivationAccountLoginLandingPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account_login_activation_landing, null)
        // titleTextView, descriptionTextView and button are inherited fields, and the !! fails at
        // once if the layout lacks an id.
        titleTextView = view.findViewById<TextView>(R.id.title)!!
        descriptionTextView = view.findViewById<TextView>(R.id.description)!!
        loginManuallyTextView = view.findViewById<TextView>(R.id.loginManually)!!
        button = view.findViewById<MaterialButton>(R.id.button)!!
        // Called after every lateinit view is assigned, because displayLoginManuallyText writes to
        // loginManuallyTextView.
        presenter.start()
        return view
    }

    override fun onStart() {
        super.onStart()
        // setOnClickListener replaces any earlier listener, so running again after a stop and
        // restart does not stack handlers.
        initListeners()
    }

    private fun initListeners() {
        button.setOnClickListener { presenter.onLoginClicked() }
        loginManuallyTextView.setOnClickListener { presenter.onLoginManuallyClicked() }
    }

    override fun displayLoginManuallyText(text: String) {
        loginManuallyTextView.text = text
    }

    override fun showActivationEmailFragment(bundle: Bundle) {
        navigateTo(R.id.to_fragment_email_login, bundle)
    }

    override fun showActivationAccountLoginFragment() {
        navigateTo(R.id.to_fragment_account_login, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the listener lambda, which captures the presenter, when the view hierarchy is
        // torn down.
        loginManuallyTextView.setOnClickListener(null)
    }
}
