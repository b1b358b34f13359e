/*
 * Shows the universal-login activation page and hands its input to an activation presenter, which
 * decides what the page displays. The presenter is built in onCreate with this fragment as its
 * view. onCreateView binds the layout's views and then notifies the presenter, which can call back
 * into the display methods here. From onStart on, button clicks and every branding text change go
 * to the presenter, which can read the field back through getBrandingInputValue.
 */
package com.prirero.android.activation.universallogin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import core.ActivationContract
import o.ActivationPresenter as ActivationPresenterImpl

class ActivationUniversalLoginFragment : ActivationPageFragment(), ActivationContract.ActivationView {

    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateView, so onCreateView
     * can use it; reading it earlier throws because it is lateinit.
     */
    private lateinit var presenter: ActivationContract.ActivationPresenter

    private lateinit var imageView: ImageView
    private lateinit var brandingDescriptionTextView: TextView
    private lateinit var brandingTextInput: TextInputLayout
    /**
     * Holds the watcher added by the last initListeners call so that it can be removed before a
     * new one is added; null until the first onStart.
     */
    private var brandingWatcher: TextWatcher? = null

    override public fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        presenter = ActivationPresenterImpl(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_universal_activation, null)
        val fragmentView = rootView

        // The non-null assertions require fragment_universal_activation to contain each of these
        // ids; a missing view throws here.
        imageView = fragmentView.findViewById<ImageView>(R.id.image)!!
        brandingTextInput = fragmentView.findViewById<TextInputLayout>(R.id.brandingTextInput)!!
        brandingDescriptionTextView =
            fragmentView.findViewById<TextView>(R.id.brandingDescriptionTextView)!!

        button = fragmentView.findViewById<MaterialButton>(R.id.button)!!
        progressBar = fragmentView.findViewById<ProgressBar>(R.id.progressBar)!!

        // Called only after every view field is assigned, so display callbacks from the presenter
        // find them initialised.
        presenter.onViewCreated()
        return fragmentView
    }

    override fun onStart() {
        super.onStart()
        initListeners()
    }

    private fun initListeners() {
        // setOnClickListener replaces any earlier listener, and clicks are ignored while the
        // inherited isButtonEnabled flag is false.
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onContinueClicked()
            }
        }
        // onStart runs each time the fragment becomes visible again; without this removal the
        // watchers would stack and each keystroke would reach the presenter once per watcher.
        brandingWatcher?.let { brandingTextInput.editText?.removeTextChangedListener(it) }
        brandingTextInput.editText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.onBrandingInputChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        }.also { brandingWatcher = it })
    }

    override fun displayImage() {
        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_activation_image, null))
        themeHelper.setBackgroundDrawable(
            "splash",
            null,
            imageView,
            themeHelper.cachedTheme,
            null
        )
    }

    override fun displayBrandingInputHint(brandingHint: String) {
        brandingTextInput.hint = brandingHint
    }

    override fun displayBrandingDescription(description: String) {
        brandingDescriptionTextView.text = description
    }

    override fun getBrandingInputValue(): String {
        return brandingTextInput.editText?.text.toString()
    }
}
