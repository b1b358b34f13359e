/*
 * Shows a policy page in a full-screen dialog fragment that serves as the view for a presenter
 * built from the fragment's arguments. onCreateView inflates the layout, creates the presenter,
 * then sets up the toolbar, web view and listeners. onViewCreated themes the toolbar and only then
 * notifies the presenter, so its calls back (load content, set title, toggle the share icon) reach
 * views that already exist. Link taps in the web view go to the presenter, whose return value
 * decides whether the web view loads them. Back presses from the dialog and from the activity both
 * step back through web history before dismissing.
 */
package com.prirero.android.legalrequirements.policy

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import com.prirero.android.R
import com.prirero.android.fragments.AlertDialogFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import common.MainApplication as AppContextHolder
import app.Injection
import shared.hideKeyboard
import java.io.File

class PolicyDialog : DialogFragment(), PolicyContract.PolicyView {
    /**
     * All four fields are assigned in onCreateView, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PolicyContract.PolicyPresenter
    private lateinit var toolbar: Toolbar
    private lateinit var shareMenuItem: MenuItem
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it happens in
        // onCreate.
        setFullScreenDialogStyle()
    }

    private fun setFullScreenDialogStyle() {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.policy_dialog, container, false)
        // The presenter is created before the init calls because the listeners and the
        // WebViewClient set up next call into it.
        presenter = PolicyPresenterImpl(this, arguments)
        initToolbar(view)
        initWebView(view)
        initListeners()
        view.requestFocus()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeToolbar()
        // This runs after themeToolbar, so anything the presenter sets on the toolbar is applied
        // on top of the theme colours.
        presenter.policyViewCreated()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Back navigates the web history first and closes the dialog once there is nothing left.
        dispatcher.addCallback(viewLifecycleOwner, true) {
            val isBackActionQueued = showPreviousWebPageIfPossible()
            if (!isBackActionQueued) {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog consumes back presses itself, so this forwards them to the activity
        // dispatcher, where the callback from onActivityCreated handles them while the view
        // lifecycle is active.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a keyboard left open from the host screen is closed
        // whenever the dialog comes back.
        hideKeyboard(requireActivity(), view)
    }

    private fun initToolbar(view: View) {
        toolbar = view.requireViewById(R.id.toolbar)
        val toolbarCloseButtonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.close)
        // The drawable is tinted before it becomes the navigation icon. A null drawable fails at
        // the non-null assertion inside tintToolbarButton.
        tintToolbarButton(toolbar, toolbarCloseButtonDrawable)
        toolbar.navigationIcon = toolbarCloseButtonDrawable
        toolbar.inflateMenu(R.menu.policy_menu)
        shareMenuItem = toolbar.menu.findItem(R.id.policy_menu_share)
    }

    private fun themeToolbar() {
        val themerInfo = ThemeHelper.getInstance()
        // With a cached theme the themer styles the toolbar. Otherwise, in a non-default contrast
        // mode, the background becomes Background3 with white as the fallback. In the default
        // mode, the navigation_bar background_color from the default theme is parsed, again with
        // white as the default.
        if (themerInfo.cachedTheme != null) {
            val colors = themerInfo.theme.default
            Themer.applyTheme("navigation_bar", toolbar, colors)
        } else {
            val fallbackColorString = themerInfo.defaultTheme.default
                .path("navigation_bar").path("background_color").asText()

            val fallbackColor = Color.WHITE
            val colorBackgroundId = if (Injection.contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
                Injection.contrastModeHelper.color(ContrastModeColor.Background3, fallbackColor)
            } else {
                themerInfo.parseColorOrDefault(fallbackColorString, fallbackColor)
            }
            toolbar.setBackgroundColor(colorBackgroundId)
            // Only the fallback branch colours the frame layout as well, so that it matches the
            // toolbar.
            view?.findViewById<FrameLayout>(R.id.frameLayout)?.setBackgroundColor(colorBackgroundId)
        }
    }

    private fun tintToolbarButton(toolbar: Toolbar, buttonDrawable: Drawable?) {
        // Reads colorControlNormal from the toolbar's themed context and uses white when the
        // attribute is unset. The TypedArray is recycled once the colour is read.
        val array = toolbar.context.obtainStyledAttributes(intArrayOf(R.attr.colorControlNormal))
        val toolbarIconColor = array.getColor(0, Color.WHITE)
        array.recycle()

        DrawableCompat.setTint(DrawableCompat.wrap(buttonDrawable!!), toolbarIconColor)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(view: View) {
        webView = view.requireViewById(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = initWebViewClient()
    }

    fun initListeners() {

        toolbar.setNavigationOnClickListener {
            dismiss()
        }
        shareMenuItem.setOnMenuItemClickListener {
            presenter.shareMenuItemClicked()
            true
        }
    }

    private fun initWebViewClient() = object : WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView, url: String) =
            presenter.onOverrideUrlLoading(url)

        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request returns false, which leaves loading to the web view.
            if (request == null) return false
            return presenter.onOverrideUrlLoading(request.url.toString())
        }
    }

    override fun loadUrlInCustomTabs(url: String) {
        val customTabIntent = CustomTabsIntent.Builder().build()
        customTabIntent.intent.data = Uri.parse(url)
        requireActivity().startActivity(customTabIntent.intent)
        // The dialog is dismissed after launching the Custom Tab, so returning from the browser
        // lands on the host screen.
        dismiss()
    }

    override fun showOfflineAlertDialog(title: String, message: String, buttonLabel: String) {
        AlertDialogFragment().apply {
            setTitle(title)
            setMessage(message)
            setSingleButton(buttonLabel)
        }.show(childFragmentManager, "NoInternetConnection")
    }

    override fun showPreviousWebPageIfPossible(): Boolean {
        // Returning true tells the back callback a navigation was queued, so the dialog stays
        // open.
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    override fun loadUrlWithData(baseUrl: String, data: String) {
        // Relative links in the HTML resolve against baseUrl. An empty history URL is passed as
        // the history entry for this content.
        webView.loadDataWithBaseURL(baseUrl, data, MIME_TYPE, ENCODING, HISTORY_URL_EMPTY)
    }

    override fun loadUrl(baseUrl: String) {
        webView.loadUrl(baseUrl)
    }

    override fun showToolbarTitle(title: String) {
        toolbar.title = title
    }

    override fun showPdfSharingIcon() {
        shareMenuItem.isVisible = true
    }

    override fun hidePdfSharingIcon() {
        shareMenuItem.isVisible = false
    }

    override fun sharePdfFile(pdfFile: File) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        // The authority must match a FileProvider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val pdfUri = FileProvider.getUriForFile(AppContextHolder.context, "com.prirero.wipo.fileprovider", pdfFile)
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri as Parcelable)
        // The read grant lets the receiving app open the content URI without holding storage
        // permissions.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(intent, "Share PDF file"))
    }

    companion object {
        /**
         * MIME_TYPE carries the charset, while ENCODING is passed separately as the data encoding
         * argument.
         */
        const val MIME_TYPE = "text/html; charset=utf-8"
        const val ENCODING = "utf-8"
        const val HISTORY_URL_EMPTY = ""
        const val PRIRERO_POLICY_LINK_COLOR = "#fb4f15"
    }
}
