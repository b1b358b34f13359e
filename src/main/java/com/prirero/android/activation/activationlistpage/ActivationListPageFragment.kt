/*
 * Shows activation choices as buttons inside a LinearLayout that a presenter fills in. The
 * presenter is created in onCreate with this fragment as its view, then started in onCreateView
 * once the button container and inherited title and description views are bound. Each addButton
 * call appends one styled button whose click sends its activation type and page index back to the
 * presenter.
 */
package com.prirero.android.activation.activationlistpage

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.prirero.android.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import activation.ActivationContract
import activation.ActivationPresenter

class ActivationListPageFragment : ActivationPageFragment(), ActivationContract.ActivationView {

    private lateinit var presenter: ActivationContract.Presenter
    private lateinit var activationListButton: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ActivationPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_activation_list_page, null)
        activationListButton = view.findViewById<LinearLayout>(R.id.activationListButton)!!
        titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
        descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
        // Started last so that view callbacks such as addButton find the lateinit fields set;
        // reaching them earlier would throw UninitializedPropertyAccessException.
        presenter.start()

        return view
    }

    override fun addButton(label: String?, activationType: String, activationPageIndex: Int) {
        val activationListSingleButton = MaterialButton(requireContext())
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts 30 dp to pixels with the system density, e.g. density 2.0 gives a 60 px bottom
        // margin under each button.
        val px = (30 * Resources.getSystem().displayMetrics.density).toInt()
        lp.setMargins(0, 0, 0, px)

        activationListSingleButton.apply {
            layoutParams = lp
            setTextColor(Color.WHITE)
            textSize = 16f
            isAllCaps = false
            // A null label still produces a button, shown with placeholder text.
            text = label ?: "NULL TITLE!"
            isSingleLine = true
            // Unlike the margin, these 16s are raw pixels, not dp.
            setPadding(16, 0, 16, 0)
            backgroundTintList = tintColorStateList
        }

        addButtonListener(activationListSingleButton, activationType, activationPageIndex)

        activationListButton.addView(activationListSingleButton)
    }

    private fun addButtonListener(button: Button, activationType: String, activationPageIndex: Int) {
        // The lambda captures this call's type and index, so each button reports its own pair.
        button.setOnClickListener { presenter.onActivationClicked(activationType, activationPageIndex) }
    }
}
