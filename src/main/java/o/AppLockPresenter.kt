/*
 * Drives an app-lock screen: it checks a typed master password against the stored lock record,
 * counts failed attempts in encrypted preferences and, when the count runs out or the user asks,
 * sends a reset request for each stored account. Lock properties arrive through a repository
 * callback in onViewReady, and onResume and the attempt refresh read them with !!, so onViewReady
 * must come first. The attempt count is cached in remainingAttempts and re-read from preferences
 * before each decision, where -1 means unset. Recovery runs on the app coroutine scope: it creates
 * a reset code, posts one HTTP request per account through OkHttp, and reports back through the
 * view.
 */
package o

import android.content.Context
import app.Injection as ServiceLocator
import common.ServerConfig
import com.prirero.android.R
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.lock.data.LockProperties
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

class AppLockPresenter(
    private val lockRepository: LockRepository = ServiceLocator.defaultLockRepository(),
    private val accountSource: AccountSource = ServiceLocator.defaultAccountSource(),
    private val stringProvider: StringTable = ServiceLocator.defaultStringProvider(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val view: LockContract.View
) : LockContract.Presenter {

    /**
     * Null until the repository callback from onViewReady runs.
     */
    private var lockProperties: LockProperties? = null
    /**
     * Cached copy of the stored attempt count; every decision first refreshes it from preferences.
     */
    private var remainingAttempts: Int = 0
    /**
     * Replaced with a new code each time recovery runs for a non-empty account list.
     */
    private var resetCode: ResetCode? = null

    private val requestStatus = RequestStatus.create()
    private val requestFactory = RecoveryRequestFactory.create()
    private val dismissTracker = DismissTracker.create()


    override fun onViewReady() {
        lockRepository.loadLockProperties {
            lockProperties = it
            view.showFingerprintText(stringProvider.getString("app_lock.label.fingerprint"))
            view.showForgotPasswordText(stringProvider.getString("app_lock.label.forgotten_password"))
            view.showPasswordHint(stringProvider.getString("app_lock.label.enter_master_password"))
            view.showEditCodeText(stringProvider.getString("app_lock.label.change_password"))
        }
    }

    override fun onResume() {
        // getUserData is read twice; the dialog is offered only when fingerprints are allowed and
        // a lock record exists, and the record's useFingerprint flag is passed on.
        if (lockProperties!!.isFingerprintAllowed && lockRepository.getUserData() != null) {
            view.showFingerprintDialogOnResume(lockRepository.getUserData()!!.useFingerprint)
        } else {
            view.disableFingerprintAuth()
        }
    }

    /**
     * A count already at zero, for example after the app restarts with no attempts left, starts
     * recovery straight away with the full alert.
     */
    override fun onLaunch() {
        checkRecoveryAccounts()

        refreshRemainingAttempts()

        if (remainingAttempts == 0) {
            sendRecoveryEmail(true)
        }
    }

    override fun onStart() {
        view.clearError()

        refreshRemainingAttempts()

        if (remainingAttempts == 0) {
            sendRecoveryEmail(true)
        }
    }

    override fun onPasswordSubmitted(password: String) {
        // Empty input is ignored, so it costs no attempt.
        if (password.isEmpty()) {
            return
        }

        val lockRecord = lockRepository.getUserData()

        refreshRemainingAttempts()

        if (lockRecord == null) {
            return
        }

        if (lockRecord.lockPassword == password) {
            // On success the record is saved with useFingerprint cleared.
            lockRepository.getUserData()?.run {
                useFingerprint = false
                lockRepository.saveUserData(this) { }
            }

            // Storing -1 resets the counter, so the next refresh falls back to maxFailedAttempts.
            ServiceLocator.getEncryptedPreferences(PREFERENCES_APP_NAME).edit().putInt(PREFERENCE_ATTEMPTS, -1).apply()

            view.clearError()
            view.dismiss { activity -> activity!! }
        } else {
            // Never goes below zero. With 3 left, a wrong password stores 2 and shows an error
            // with 2; with 1 left, it stores 0 and starts recovery instead.
            if (remainingAttempts > 0) remainingAttempts--
            val left = remainingAttempts

            ServiceLocator.getEncryptedPreferences(PREFERENCES_APP_NAME).edit().putInt(PREFERENCE_ATTEMPTS, left).apply()

            if (left > 0) {
                view.showError(stringProvider.getString("app_lock.error.password_wrong", left))
            } else {
                sendRecoveryEmail(true)
            }
        }
    }

    override fun onRecoveryRequested(showAlert: Boolean) {
        sendRecoveryEmail(showAlert)
    }

    private fun refreshRemainingAttempts() {
        // A value of -1 means no count is stored, either never set or reset by a correct password.
        // With maxFailedAttempts of 5, it then becomes 5; any other stored value is used as it is.
        val left = ServiceLocator.getEncryptedPreferences(PREFERENCES_APP_NAME).getInt(PREFERENCE_ATTEMPTS, -1)
        remainingAttempts = if (left == -1) {
            lockProperties!!.maxFailedAttempts
        } else {
            left
        }
    }

    private fun checkRecoveryAccounts() {
        ServiceLocator.appScope.launch {
            // Only the first distinct list is taken; an empty or null list hides the
            // recover-password option.
            val accounts = accountSource.database.dao().getAccounts().distinctUntilChanged().first()

            if (accounts.isNullOrEmpty()) {
                view.disableRecoverPassword()
            }
        }
    }

    private fun sendRecoveryEmail(showAlert: Boolean) {
        ServiceLocator.appScope.launch {
            val collector = object : FlowCollector<List<DBAccount>> {
                // An empty list does nothing, so no code, request or message is produced.
                override suspend fun emit(value: List<DBAccount>) {
                    if (value.isNotEmpty()) {
                        resetCode = ResetCode()
                        // The code's string form is stored so it persists beyond this presenter.
                        ServiceLocator.getEncryptedPreferences(PREFERENCES_APP_NAME).edit().putString(PREFERENCE_RESET_CODE, resetCode.toString()).apply()

                        // Only the first account is named in the alert
                        var firstEmail = ""
                        for (account in value) {
                            // Each checksum key pairs the shared seed of this reset code with one
                            // account id.
                            val checksumKey = AccountKey(resetCode!!.seed, account.id)

                            if (firstEmail.isEmpty()) {
                                firstEmail = account.id.orEmpty()
                            }

                            // One request per account. A null id throws out of emit and ends the
                            // collection, so later accounts in the list get no request.
                            sendResetRequest(account.id, checksumKey)
                        }

                        // With three accounts the alert names the first id and reports two others.
                        if (showAlert) {
                            showRecoverySent(firstEmail, value.size)
                        } else {
                            view.showToastMessage(stringProvider.getString("app_lock.forgot_password.email_sent"))
                        }
                    }
                }
            }

            // The whole flow is collected, not only its first value, so emit runs again for each
            // later distinct account list.
            accountSource.database.dao().getAccounts().distinctUntilChanged().collect(collector)
        }
    }

    private fun sendResetRequest(email: String?, checksumKey: AccountKey) {
        val factory = requestFactory
        val callback = object : ResetRequest.Listener {
            // Callbacks run on OkHttp's thread and only show a toast.
            override fun onSuccess() = view.showToastMessage(stringProvider.getString("app_lock.forgot_password.email_sent"))

            override fun onFailure(exception: IOException) = view.showToastMessage(stringProvider.getString("app_lock.forgot_password.general_error"))
        }

        if (email == null) {
            throw RuntimeException("EmailAccount is NULL!")
        }

        val client = ServiceLocator.httpClient()
        // The checksum key is encrypted with the embedded key text before it goes into the
        // payload.
        val encryptedChecksum = RecoveryRequestFactory.encryptChecksum(
            checksumKey,
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCGBJFPfmzQaW+aTk+cGz875Z3i\nKwepYPLZn2Ti10dZY1OyWD64918M2ccIwcCWM5JKWctPlP807PgYRB8wy3+uxDjL\ntdSAmQ04+8LgfGAvuoDDKdDNTNV2Og+Bkm7jk7sUqaSRHrBdqgCi7cf5vs55oVGT\ntQdLS8mOFpBklapDVwIDAQAB"
        )
        val baseUrl = ServerConfig.baseUrl()

        // The path segment is resolved through the reflective dispatcher
        val pathSegment = CallDispatcher.dispatch(
            arrayOf<Any?>(factory.pathSource),
            1068949339,
            -1068949333,
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources
                .getString(R.string.pspdf__page_overlay).substring(2, 4).length + 953979461
        ) as String

        // The !! throws if the joined base URL and path do not form a valid HTTP URL.
        val url = "${baseUrl}app-lock/$pathSegment/reset".toHttpUrlOrNull()!!.newBuilder().build().toString()
        val payload = factory.buildResetPayload(encryptedChecksum)
        // A null payload means no request is sent and neither callback fires.
        if (payload != null) {
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), payload.toString())
            client.newCall(Request.Builder().url(url).post(body).build())
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        callback.onFailure(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Success is read before the response is closed, and any non-2xx status is
                        // reported as a failure carrying its code.
                        val ok = response.isSuccessful
                        response.close()
                        if (ok) callback.onSuccess() else callback.onFailure(IOException("HTTP ${response.code}"))
                    }
                })
        }
    }

    /**
     * Hides the password field and disables touch, leaving recovery as the only path forward.
     */
    private fun showRecoverySent(email: String, totalRecoveriesSent: Int) {
        view.hidePasswordField()
        view.disableTouchListener()

        // When more than one request was sent, the count of other accounts, total minus one, is
        // added after the named email.
        val emailsText = if (totalRecoveriesSent > 1)
            "${stringProvider.getString("app_lock.error.forced_recovery_sent")} $email " +
                stringProvider.getString("app_lock.error.others_accounts", totalRecoveriesSent - 1)
        else
            "${stringProvider.getString("app_lock.error.forced_recovery_sent")} $email"

        // trimIndent removes the shared indentation, leaving the email line, a blank line and the
        // hint.
        val recoveryText = """
            $emailsText

            ${stringProvider.getString("app_lock.error.hint_recover")}
            """.trimIndent()

        view.showAlertText(recoveryText)
        // The toolbar switches to reset mode after the alert is shown.
        view.setToolbarMenuResetMode()
    }

    companion object {
        /**
         * Name of the encrypted preferences file that holds the attempt count and reset code.
         */
        private const val PREFERENCES_APP_NAME = "appLockPreferences"
        private const val PREFERENCE_ATTEMPTS = "appLeftAttempts"
        private const val PREFERENCE_RESET_CODE = "resetAppCode"
    }

}
