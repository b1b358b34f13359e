package com.prirero.android

import android.content.Intent
import app.Injection
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.databinding.ActivityPrireroBinding
import com.prirero.android.eventlist.EventListFragment
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.fragments.sync.ToSyncFragmentDirections
import com.prirero.android.fragments.sync.data.SyncParams
import androidx.core.os.bundleOf
import com.prirero.android.activation.accountlogin.resetpassword.ActivationAccountResetPasswordFragment
import com.prirero.android.intents.AccountLoginPasswordRecoveryIntent
import com.prirero.android.intents.ActivationIntent
import com.prirero.android.intents.InvitationIntent
import com.prirero.android.intents.PrireRoIntent
import com.prirero.android.intents.ResetAppLockIntent
import com.prirero.android.activation.account.DsInvitationTokenResponse
import com.prirero.android.activation.data.EmailPinRequestData
import com.prirero.android.models.result.NetworkResult
import o.ActivationModule
import shared.ActivationPagePresenter
import common.DeepLinkScanHandler
import common.EventRegistry
import common.LoadEventsAction
import common.SplashScreenCompat
import common.observeEvents
import o.AccountManager
import o.AccountModelProvider
import shared.ErrorDialogs
import core.AppLockManager
import kotlinx.coroutines.launch

/**
 * The app's one host activity: it shows the splash, hosts [PrireRoNavHostFragment] with the main
 * graph, routes to the landing page or the event list, and takes the deep links of [PrireRoIntent]
 * and the directions that [com.prirero.android.functions.UIPrireRoFunction] hands over while it was
 * in the background.
 */
class PrireRoActivity : AppCompatActivity() {
    lateinit var binding: ActivityPrireroBinding
        private set

    var navController: NavController? = null
        private set

    private var defaultToolbar: Toolbar? = null

    /** The web view's file chooser callback, waiting for the picked files (core.InterceptingWebView). */
    var filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>? = null

    /** The request code of the file chooser that is open, if any. */
    var fileChooserRequest: Int? = null

    /** The files last picked in the web view's file chooser, which a photo upload sends. */
    var selectedFileUris: List<android.net.Uri>? = null

    private var storagePermissionHandler: ((Map<String, Boolean>) -> Unit)? = null

    private val storagePermissionLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            storagePermissionHandler?.also { storagePermissionHandler = null }?.invoke(granted)
        }

    /**
     * Runs the functions sent as the app's "run this function" broadcast (o.NavEventDispatcher: a
     * tapped menu row's events; a push message's events) on the screen shown.
     */
    private val functionReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: Intent) {
            val target = intent.getStringExtra("target") ?: return
            val shown = supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment ?: return
            try {
                o.ModalBottomSheetValue.parse(target).toFunction().execute(shown)
            } catch (e: Exception) {
                common.ErrorReporter.report(e)
            }
        }
    }

    /** Asks for the camera and storage permissions the file chooser needs, and hands the answers to [handler]. */
    fun runWithStoragePermission(handler: (Map<String, Boolean>) -> Unit) {
        storagePermissionHandler = handler
        val storage = if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
        else android.Manifest.permission.READ_EXTERNAL_STORAGE
        storagePermissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA, storage))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SplashScreenCompat.install(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPrireroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        o.LocalBroadcaster.getInstance().registerReceiver(functionReceiver, android.content.IntentFilter(o.NavEventDispatcher.EXECUTE_FUNCTION))

        val host = supportFragmentManager.findFragmentById(R.id.main_constraint_layout) as? PrireRoNavHostFragment
            ?: PrireRoNavHostFragment().also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.main_constraint_layout, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        val controller = host.navController
        navController = controller
        if (savedInstanceState == null) {
            controller.setGraph(R.navigation.nav_graph)
            if (!handleDeepLink(intent)) {
                routeFromSplash()
            }
        }
    }

    override fun onDestroy() {
        o.LocalBroadcaster.getInstance().unregisterReceiver(functionReceiver)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Directions handed over by a function that ran while this activity was not resumed
        if (intent.hasExtra(NAV_DIRECTIONS_ID)) {
            navController?.navigate(intent.getIntExtra(NAV_DIRECTIONS_ID, 0), intent.getBundleExtra(NAV_DIRECTIONS_BUNDLE))
        } else {
            handleDeepLink(intent)
        }
    }

    /**
     * After the splash: the event list when events or accounts are installed, otherwise the
     * landing page (as EventRemover routes once an event is gone).
     */
    private fun routeFromSplash() {
        lifecycleScope.launch {
            val dao = Injection.prireRoDB.dao()
            val installed = (dao.getEventsCount() ?: 0) + (dao.getAccountsCount() ?: 0)
            if (installed != 0) navController?.navigate(EventListFragment.navDirection(false), popSplash())
            else navController?.navigate(R.id.to_fragment_landing, null, popSplash())
        }
    }

    private fun popSplash(): NavOptions = NavOptions.Builder().setPopUpTo(R.id.fragment_splash, true).build()

    /**
     * Returns whether the intent carried a deep link of this app that took it to a screen of its own.
     */
    private fun handleDeepLink(intent: Intent?, textsLoaded: Boolean = ActivationPagePresenter.isLoaded()): Boolean {
        val link = PrireRoIntent(intent)
        if (!link.valid) return false
        // Until an event is installed the texts (the sync's errors, the reset page, the invitation's error) are the
        // login configuration's, which the landing page loads; a link that skips it has it loaded first.
        if (link.type in LOGIN_CONFIGURATION_LINKS && !textsLoaded) {
            ActivationModule.activationRepository.loadActivationInfoOnline().observe(this) { result ->
                if (result is NetworkResult.Loading) return@observe
                if (result is NetworkResult.Success) ActivationPagePresenter.setActivationInfo(result.data)
                handleDeepLink(intent, true)
            }
            return true
        }
        return when (link.type) {
            // prirero://act?CODE: the event of the code is downloaded, then its home opens
            PrireRoIntent.PrireRoIntentType.ACTIVATION -> {
                // A deep link's code goes to the server unchecked (ActivationViewModel's fromDeeplink)
                val sync = ToSyncFragmentDirections(ActivationIntent(intent).code, null, null, SyncParams(), null, true)
                navController?.navigate(sync, popSplash())
                true
            }
            // prirero://password-reset?resetPasswordToken=TOKEN: the new password is set with the link's token
            PrireRoIntent.PrireRoIntentType.PASSWORD_RECOVERY -> {
                navController?.navigate(R.id.to_fragment_password_reset, bundleOf(ActivationAccountResetPasswordFragment.TOKEN_ARG to AccountLoginPasswordRecoveryIntent(intent).token), popSplash())
                true
            }
            // prirero://invite?invitationToken=TOKEN&email=EMAIL: the backend validates the invitation and
            // hands out its account, whose invitations the event list then offers
            PrireRoIntent.PrireRoIntentType.INVITATION -> {
                acceptInvitation(InvitationIntent(intent))
                true
            }
            // prirero://resetAppLock?token=TOKEN: the app lock's code is set anew when the token is the
            // pending reset's; the lock shows over the screen the app opens on
            PrireRoIntent.PrireRoIntentType.RESET_APP_LOCK -> {
                AppLockManager.getInstance().resetAppLock(ResetAppLockIntent(intent), supportFragmentManager)
                false
            }
            // prirero://shortlink?eid=EID&shortlink=CODE: the code is scanned (qr-scanner/scan) in its
            // event once that event is open; another open event is switched to it first
            PrireRoIntent.PrireRoIntentType.SHORTLINK -> {
                deepLinkScan.onIntent(link)
                deepLinkScan.observeEvents()
                false
            }
            else -> false
        }
    }

    private val deepLinkScan by lazy {
        val events = Injection.provideEventRepository()
        DeepLinkScanHandler(Injection.appScriptsExecutor, LoadEventsAction(events), EventRegistry(events, Injection.appScope), Injection.appScope)
    }

    /** The account of a valid invitation is stored and the event list opens; else the app's error over the start screen. */
    private fun acceptInvitation(link: InvitationIntent) {
        AccountModelProvider.accountDataModel()
            .validateTokenInvitation(EmailPinRequestData("", link.invitationToken, emptyMap()), 0)
            .observe(this) { result ->
                when (result) {
                    is NetworkResult.Success<DsInvitationTokenResponse> -> lifecycleScope.launch {
                        val email = result.data.email ?: link.email
                        AccountManager.onAccountSignedIn(email, result.data.token.orEmpty()) {
                            navController?.navigate(EventListFragment.navDirection(false, true).apply {
                                arguments.putString(EventListFragment.NEW_ACCOUNT, email)
                            }, popSplash())
                        }
                    }
                    is NetworkResult.Error -> {
                        routeFromSplash()
                        ErrorDialogs.show(supportFragmentManager, result.statusCode ?: 0, "general.operation_failed")
                    }
                    else -> Unit
                }
            }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        if (defaultToolbar == null) defaultToolbar = toolbar
    }

    /**
     * Brings back the toolbar the activity had before a screen set its own.
     */
    fun resetToolbar() {
        super.setSupportActionBar(defaultToolbar)
    }

    fun applyNavigationBarColor(color: Int) {
        window.navigationBarColor = color
    }

    /** Colours the status bar after a navigation bar's theme (its "status_bar" or background colour). */
    fun setNav(nav: JsonNode) {
        val themeHelper = ThemeHelper.getInstance()
        (themeHelper.parseColorOrNull(nav.path("status_bar").path("background_color").asText(null))
            ?: themeHelper.parseColorOrNull(nav.path("background_color").asText(null)))?.let { window.statusBarColor = it }
    }

    fun setFullscreenImageShown(shown: Boolean) {
        if (shown) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            supportActionBar?.hide()
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            supportActionBar?.show()
        }
    }

    /** Shown over the whole window while a server script asks for it. */
    private val loadingIndicator: ProgressBar by lazy {
        ProgressBar(this).also {
            binding.rootView.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun setLoadingIndicatorEnabled(enabled: Boolean) {
        loadingIndicator.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** The app lock was opened with its code: the app counts as unlocked until it goes to the background. */
    fun markUnlocked() {
        core.AppLockSettings.instance.isUnlocked = true
    }

    /** The screen that set the app lock's code has closed; the one who set it is in. */
    fun onLockDismissed() = markUnlocked()

    /** The screen that set the event lock's code has closed. */
    fun onLockFinished() = onLockDismissed()

    companion object {
        const val NAV_DIRECTIONS_ID = "NAV_DIRECTIONS_ID"
        const val NAV_DIRECTIONS_BUNDLE = "NAV_DIRECTIONS_BUNDLE"

        /** The links whose pages or dialogs show the login configuration's texts. */
        private val LOGIN_CONFIGURATION_LINKS = setOf(PrireRoIntent.PrireRoIntentType.ACTIVATION,
            PrireRoIntent.PrireRoIntentType.PASSWORD_RECOVERY, PrireRoIntent.PrireRoIntentType.INVITATION)

        /**
         * The entry of the app's encoded call table. The table itself is not part of this source,
         * so no entry runs here.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>?, key: Int, salt: Int, stamp: Int): Any = Unit
    }
}
