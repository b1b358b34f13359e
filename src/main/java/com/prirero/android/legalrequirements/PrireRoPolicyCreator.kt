/*
 * Builds a vertical list of consent rows from a list of LegalRequirement items. Each row holds a
 * tinted CheckBox, followed by a TextView whose label template is filled with the link label, and
 * that label becomes a clickable span. Checking a box, directly or by tapping its text, writes
 * isAccepted back to the requirement and notifies the PrireRoPolicyCheckBoxListener passed in.
 * Tapping the link part opens the requirement's document: a link ending in ".pdf" goes to the PDF
 * loading screen through the host's navController, and any other link opens a PolicyDialog. The
 * checkbox tint is resolved once at construction and reused for every row.
 */
package com.prirero.android.legalrequirements

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.prirero.android.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.legalrequirements.data.LegalRequirement
import com.prirero.android.legalrequirements.policy.PolicyDialog
import com.prirero.android.pdf.loading.LoadPdfFragment
import com.prirero.android.pdf.loading.PDFDocument
import com.prirero.android.utils.RenderValues

import common.ErrorReporter
import androidx.fragment.app.FragmentActivity as HostActivity
import common.TemplateRenderer

/**
 * The activity serves as the Context for every created view, as the source of the default tint,
 * and as the fragment manager host for the dialog.
 */
class PrireRoPolicyCreator(
    val activity: HostActivity,
    private val prireRoPolicyCheckBoxListener: PrireRoPolicyCheckBoxListener
) {
    /**
     * Text and link colors and the text size shared by every row's TextView; the size is in sp
     * because the TextView.textSize setter takes sp.
     */
    private val PRIRERO_POLICY_TEXT_COLOR: String = "#FF4A4A4A"

    private val PRIRERO_POLICY_TEXT_SIZE_SP: Float = 12f
    private val PRIRERO_POLICY_LINK_COLOR : String = "#000000"
    /**
     * Outer margins in dp, multiplied by screen density when applied; all are zero, so the outer
     * layout gets no margin.
     */
    private var PRIRERO_POLICY_TOP_MARGIN_DP: Int = 0 //0dp
    private var PRIRERO_POLICY_LEFT_MARGIN_DP: Int = 0 //0dp
    private var PRIRERO_POLICY_RIGHT_MARGIN_DP: Int = 0//0dp
    private var PRIRERO_POLICY_BOTTOM_MARGIN_DP: Int = 0 //0dp
    /**
     * Used only when privacyCheckboxColor receives a null color: the border color for the disabled
     * and unchecked states, and the filled color for checked.
     */
    private val PRIRERO_POLICY_FILLED_CHECKBOX_COLOR : String = "#fb4f15"
    private val PRIRERO_POLICY_BORDER_CHECKBOX_COLOR : String = "#FF9B9B9B"

    /**
     * Vertical row spacing in dp; the bottom value applies to every row but the last, which gets
     * 16dp instead.
     */
    private val PRIRERO_POLICY_ROW_TOP_MARGIN_DP: Int = 5
    private val PRIRERO_POLICY_ROW_BOTTOM_MARGIN_DP: Int = 5

    private val themeHelper = ThemeHelper.getInstance()

    /**
     * Declared before the init block, so Kotlin runs this initializer first and the primary color
     * is already in place if the theme lookup in init throws.
     */
    private var checkBoxColor: Int? = defaultCheckBoxColor()

    init {
        initCheckBoxColor()
    }

    private fun initCheckBoxColor() {
        try {
            val config = ThemeHelper.getInstance().theme

            // Reads activationScreens.button.background_color from the theme; a null
            // activationScreens throws at the !!, which the catch reports, leaving the default
            // color.
            val buttonColorPathStr = config
                .activationScreens!!
                .path("button")
                .path("background_color")
                .asText()

            // The default color is passed as the fallback, so a missing or unparsable theme value
            // still yields a usable tint.
            checkBoxColor = themeHelper.parseColorOrDefault(buttonColorPathStr, defaultCheckBoxColor())
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    private fun defaultCheckBoxColor(): Int {
        // Resolved through the activity, so the color follows that activity's resources and theme.
        return ContextCompat.getColor(activity, R.color.app_primary_color)
    }

    /**
     * Rows are added in list order, and only the row at index size - 1 is marked last; with three
     * requirements, only index 2 is. An empty list returns the outer layout with no rows. The
     * checkbox is built before the text because the text's click listener toggles that checkbox.
     */
    fun createPrireRoPolicyView(legalRequirements: ArrayList<LegalRequirement>): View {
        val prireRoPolicyLinearLayout: LinearLayout = createPolicyLayout()

        legalRequirements.forEachIndexed { index, legalRequirement ->
            val prireRoPolicyRowLinearLayout: LinearLayout = createPolicyRowLayout(legalRequirements.size - 1 == index)
            val checkBox: CheckBox = createPolicyCheckbox(legalRequirement, checkBoxColor)
            prireRoPolicyRowLinearLayout.addView(checkBox)
            val tv = createPolicyText(legalRequirement, checkBox)
            prireRoPolicyRowLinearLayout.addView(tv)
            prireRoPolicyLinearLayout.addView(prireRoPolicyRowLinearLayout)
        }

        return prireRoPolicyLinearLayout
    }

    private fun createPolicyLayout(): LinearLayout {
        val prireRoPolicyLinearLayout = LinearLayout(activity)
        prireRoPolicyLinearLayout.orientation = LinearLayout.VERTICAL
        prireRoPolicyLinearLayout.id = R.id.spp_main_layout

        val prireRoPolicyLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Converts dp to pixels with the system display density and truncates with toInt; for
        // example, 5dp at density 2.625 is 13.125, which becomes 13px.
        prireRoPolicyLayoutParams.setMargins(
            (PRIRERO_POLICY_LEFT_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
            (PRIRERO_POLICY_TOP_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
            (PRIRERO_POLICY_RIGHT_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
            (PRIRERO_POLICY_BOTTOM_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt()
        )
        prireRoPolicyLinearLayout.layoutParams = prireRoPolicyLayoutParams

        return prireRoPolicyLinearLayout
    }

    private fun createPolicyRowLayout(isLastRow: Boolean): LinearLayout {
        val prireRoPolicyRowLinearLayout = LinearLayout(activity)
        prireRoPolicyRowLinearLayout.orientation = LinearLayout.HORIZONTAL

        val prireRoPolicyRowLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The last row gets 5dp on top and 16dp below, so at density 2.0 its margins are 10px and
        // 32px; the other rows get 10px on both sides.
        if (isLastRow) {
            prireRoPolicyRowLayoutParams.setMargins(
                0,
                (PRIRERO_POLICY_ROW_TOP_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (Resources.getSystem().displayMetrics.density * 16).toInt()
            )
        } else {
            prireRoPolicyRowLayoutParams.setMargins(
                0,
                (PRIRERO_POLICY_ROW_TOP_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt(),
                0,
                (PRIRERO_POLICY_ROW_BOTTOM_MARGIN_DP * Resources.getSystem().displayMetrics.density).toInt()
            )
        }

        prireRoPolicyRowLinearLayout.layoutParams = prireRoPolicyRowLayoutParams

        return prireRoPolicyRowLinearLayout
    }

    private fun createPolicyCheckbox(legalRequirement: LegalRequirement, checkBoxColor: Int?): CheckBox {
        val checkBox = CheckBox(activity)
        // Every row's checkbox shares this id, and turning off state saving keeps the framework
        // from restoring one saved checked value into all of them.
        checkBox.id = R.id.spp_checkbox
        checkBox.isSaveEnabled = false

        checkBox.buttonTintList = privacyCheckboxColor(checkBoxColor)

        checkBox.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        checkBox.gravity = Gravity.CENTER_VERTICAL
        // Fires on any checked change, including the programmatic toggle from the text's click
        // listener, so isAccepted stays in step with the box and the listener runs once per
        // change.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            legalRequirement.isAccepted = isChecked
            prireRoPolicyCheckBoxListener.onPolicyCheckBoxClicked()
        }

        return checkBox
    }

    private fun privacyCheckboxColor(checkBoxColor: Int?): ColorStateList {
        // A ColorStateList uses the first state set that matches, so the disabled set comes first;
        // a non-null color tints all three states the same.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled), // disabled
            intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked) // checked
        )

        val colors =
            if (checkBoxColor != null)
                intArrayOf(
                    checkBoxColor,
                    checkBoxColor,
                    checkBoxColor
                )
            else
                intArrayOf(
                    Color.parseColor(PRIRERO_POLICY_BORDER_CHECKBOX_COLOR),
                    Color.parseColor(PRIRERO_POLICY_BORDER_CHECKBOX_COLOR),
                    Color.parseColor(PRIRERO_POLICY_FILLED_CHECKBOX_COLOR)
                )

        return ColorStateList(states, colors)
    }

    private fun createPolicyText(legalRequirement: LegalRequirement, checkBox: CheckBox): TextView {
        val rowContentTextView = TextView(activity)
        rowContentTextView.id = R.id.spp_text_view
        // Adds 5dp of horizontal padding and no vertical padding; at density 3.0 that is 15px on
        // each side.
        rowContentTextView.setPadding((5 * Resources.getSystem().displayMetrics.density).toInt(), (0 * Resources.getSystem().displayMetrics.density).toInt(), (5 * Resources.getSystem().displayMetrics.density).toInt(), 0)
        rowContentTextView.setTextColor(Color.parseColor(PRIRERO_POLICY_TEXT_COLOR))
        rowContentTextView.setLinkTextColor(Color.parseColor(PRIRERO_POLICY_LINK_COLOR))
        rowContentTextView.textSize = PRIRERO_POLICY_TEXT_SIZE_SP
        val policyText = fillTemplateWithLinkValue(preventMustacheTemplateHtmlEncoding(legalRequirement.label), legalRequirement.linkLabel)
        rowContentTextView.text = policyText
        // The content description receives the plain rendered string, set before the span is
        // attached.
        rowContentTextView.contentDescription = policyText

        val linearLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        linearLayout.gravity = Gravity.FILL
        rowContentTextView.layoutParams = linearLayout
        rowContentTextView.isClickable = true
        // A tap anywhere on the text flips the checkbox, which in turn runs the checkbox's change
        // listener.
        rowContentTextView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
        }

        // LinkMovementMethod is what routes taps on the text to its ClickableSpan.
        rowContentTextView.movementMethod = LinkMovementMethod.getInstance()
        makeTextClickable(rowContentTextView, legalRequirement)

        return rowContentTextView
    }

    private fun preventMustacheTemplateHtmlEncoding(mustacheTemplate: String): String {
        // Triple braces keep the template renderer from HTML-escaping the link label, so the
        // rendered text holds the label exactly as given. With double braces a label like "Terms &
        // Conditions" would come out as "Terms &amp; Conditions", and makeLinkEventually could not
        // find it to attach the span.
        return mustacheTemplate.replace("{{link}}", "{{{link}}}")
    }

    private fun fillTemplateWithLinkValue(template: String, value: String): String {
        val variables = HashMap<String, String>()
        variables["link"] = value

        val renderValues = RenderValues(variables)

        return TemplateRenderer.renderTemplate(template, renderValues)
    }

    private fun makeTextClickable(textView: TextView, legalRequirement: LegalRequirement) {
        // The span captures this row's requirement, so each row's link opens its own document.
        val policyClickableSpan = object : PolicyClickableSpan() {

            override fun onClick(widget: View) {
                openPolicyLink(legalRequirement)
            }
        }

        makeLinkEventually(textView, legalRequirement.linkLabel, policyClickableSpan)
    }

    private fun makeLinkEventually(textView: TextView, link: String, span: ClickableSpan) {
        val spannedString = SpannableString(textView.text)
        val startIndexOfLink = textView.text.toString().indexOf(link)
        if (startIndexOfLink == -1) return // link not found

        spannedString.setSpan(span, startIndexOfLink, startIndexOfLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Replaces the text with the spanned copy; BufferType.SPANNABLE keeps the span in the
        // view's text.
        textView.setText(spannedString, TextView.BufferType.SPANNABLE)
    }

    fun openPolicyLink(legalRequirement: LegalRequirement) {
        // The match is case-sensitive, so a link ending in ".PDF" opens the dialog instead. If the
        // host is not a PrireRoActivity, the PDF branch does nothing and still returns.
        if (null != legalRequirement.link && legalRequirement.link!!.endsWith(".pdf")) {
            val activity = activity as? PrireRoActivity

            // The PDFDocument carries the requirement's id, link and text, and no navigation
            // options are passed.
            activity?.navController?.navigate(
                R.id.fragment_pdf_loading,
                LoadPdfFragment.newBundleWithNavDoc(
                    null,
                    PDFDocument(
                        legalRequirement.id,
                        legalRequirement.link,
                        legalRequirement.text
                    )
                ),
                null
            )
            return
        } else {
            // Both null links and links without a ".pdf" ending reach this branch, with the link
            // label used as the dialog title.
            openPolicyDialog(legalRequirement.linkLabel, legalRequirement.text, legalRequirement.link)
        }
    }

    private fun openPolicyDialog(title: String, text: String, url: String) {
        val policyDialog = PolicyDialog()
        val bundle = Bundle()
        // Title, text and url travel to PolicyDialog as arguments under these three keys, and the
        // dialog is shown with the tag "policy_dialog" on the activity's support fragment manager.
        bundle.putString("title_policy_arg", title)
        bundle.putString("text_policy_arg", text)
        bundle.putString("url_policy_arg", url)
        policyDialog.arguments = bundle
        policyDialog.show(activity.supportFragmentManager, "policy_dialog")
    }

    /**
     * Called after each checked change, once isAccepted is already updated, so the implementer can
     * read the current acceptance of the requirements.
     */
    interface PrireRoPolicyCheckBoxListener {
        fun onPolicyCheckBoxClicked()
    }
}
