/*
 * A full-screen dialog fragment that lists open-source component licenses and shows a chosen
 * entry's HTML in a WebView. It is the passive view for a presenter built in onCreateView. Back
 * presses, toolbar close clicks and list item clicks are all forwarded to that presenter, which
 * calls back into the display and hide methods to switch between list and detail. The presenter
 * and views are lateinit, so viewReady is called only in onViewCreated, after they exist and the
 * listener is attached.
 */
package com.prirero.android.attributions

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirero.android.R
import com.prirero.android.attributions.adapter.OpenSourceRecyclerAdapter
import com.prirero.android.attributions.data.Component
import com.prirero.android.attributions.data.ComponentLicense
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import common.MainApplication as PrireRoApplication

class OpenSourceDialog : DialogFragment(), OpenSourceContract.OpenSourceView {
    private val prireRoApplication = PrireRoApplication.getInstance()
    private lateinit var toolbar: Toolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var policyWebView: WebView
    internal lateinit var presenter: OpenSourceContract.OpenSourcePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullScreenDialog()
    }

    private fun setFullScreenDialog() {
        // setStyle must run before the dialog is built, so it is called from onCreate; the theme
        // given here is what the theme property passes to the Dialog in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_PrireRo_Fullscreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // onBackPressed is overridden without calling super, so the back key no longer dismisses
        // the dialog by itself; the presenter decides what back does.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                presenter.backButtonClicked()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.open_source_dialog, container, false)
        recyclerView = contentView.findViewById<RecyclerView>(R.id.policiesList)!!
        policyWebView = contentView.findViewById<WebView>(R.id.policyWebView)!!
        initAnimations()
        initToolbar(contentView)
        presenter = OpenSourcePresenterImpl(prireRoApplication, this)
        return contentView
    }

    private fun initAnimations() {
        // The dialog already exists when onCreateView runs, so its window animation can be set
        // here; the safe calls make this a no-op if there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    private fun initToolbar(contentView: View) {
        toolbar = contentView.findViewById<Toolbar>(R.id.toolbar)!!
        val closeDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.close)
        toolbar.navigationIcon = closeDrawable
        themeToolbar(closeDrawable)
    }

    private fun themeToolbar(closeDrawable: Drawable?) {
        val themerMap = ThemeHelper.getInstance().theme.default
        Themer.apply("navigation_bar", toolbar, themerMap)
        // Reads navigation_bar, then title, then font_color from the theme map, passing
        // Color.WHITE as the fallback; the one colour tints both the close icon and the title so
        // they match.
        val fontColor = ThemeHelper.getInstance().parseColorOrDefault(themerMap.path("navigation_bar").path("title").path("font_color").asText(), Color.WHITE)
        // Throws if the close drawable could not be loaded.
        DrawableCompat.setTint(closeDrawable!!, fontColor)
        toolbar.setTitleTextColor(fontColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        presenter.viewReady()
    }

    private fun initListeners() {
        toolbar.setNavigationOnClickListener { presenter.closeButtonClicked() }
    }

    override fun dismissView() {
        dismiss()
    }

    override fun initAdapter(componentLicenses: List<ComponentLicense>) {
        val adapter = OpenSourceRecyclerAdapter(componentLicenses, object : OpenSourceRecyclerAdapter.OpenSourceAdapterListener {
            override fun onClick(item: Component, position: Int) {
                presenter.fossItemClicked(item)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 1))
        recyclerView.adapter = adapter
    }

    override fun displayToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun displayFossList() {
        recyclerView.visibility = View.VISIBLE
    }

    override fun hideFossList() {
        // INVISIBLE keeps the list's layout space, while hideFossDetail uses GONE and removes the
        // web view from layout.
        recyclerView.visibility = View.INVISIBLE
    }

    override fun displayFossDetail(htmlContent: String) {
        policyWebView.visibility = View.VISIBLE
        // The charset is given in the MIME type so that non-ASCII text in the license HTML is
        // decoded as UTF-8.
        policyWebView.loadData(htmlContent, "text/html; charset=utf-8", "utf-8")
    }

    override fun hideFossDetail() {
        policyWebView.visibility = View.GONE
    }
}
