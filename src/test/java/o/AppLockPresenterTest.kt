/*
 * Drives AppLockPresenter with a view proxy that records calls, a real AppLockStorage and a string
 * table that returns each key unchanged, so the recorded calls name the text keys shown. Each PIN
 * test first waits for the PIN prompt, then submits codes and reads the last recorded calls. A
 * third test reads LockProperties through the mapper.
 */
package o

import android.os.Looper
import com.prirero.android.lock.data.LockProperties
import com.prirero.android.utils.ObjectMapperFactory
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLockPresenterTest {
    /** The unlock screen's calls, by method name and first argument. */
    private val calls = mutableListOf<String>()
    /**
     * Every view method returns null and is recorded as its name, followed by :text when its first
     * argument is a String, for example showError:app_lock.error.password_wrong.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LockContract.View::class.java)) { _, method, args ->
        calls += method.name + (args?.firstOrNull()?.let { if (it is String) ":$it" else "" } ?: "")
        null
    } as LockContract.View

    /** The presenter of a lock whose code is 4826, once its screen asks for the PIN. */
    private fun presenterAskingForThePin(): AppLockPresenter {
        val repository = AppLockStorage()
        repository.saveUserData(UnlockRequest("4826", false)) { }
        val presenter = AppLockPresenter(lockRepository = repository, stringProvider = StringTable { it }, view = view)
        presenter.onViewReady()
        // Polls for up to five seconds, letting main-looper tasks run, until the PIN hint has been
        // shown.
        val deadline = System.currentTimeMillis() + 5000
        while ("showPasswordHint:app_lock.label.enter_master_password" !in calls && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return presenter
    }

    @Test
    fun aWrongPinIsRefusedAndTheSetOneOpensTheLock() {
        val presenter = presenterAskingForThePin()

        presenter.onPasswordSubmitted("0000")
        assertEquals("showError:app_lock.error.password_wrong", calls.last())

        presenter.onPasswordSubmitted("4826")
        assertEquals(listOf("clearError", "dismiss"), calls.takeLast(2))
    }

    @Test
    fun aWrongPinAfterTheLastAttemptKeepsTheLockExhausted() {
        val presenter = presenterAskingForThePin()
        val preferences = app.Injection.getEncryptedPreferences("appLockPreferences")
        // Sets the stored count of remaining attempts to zero, as if every attempt had been used.
        preferences.edit().putInt("appLeftAttempts", 0).commit()

        presenter.onPasswordSubmitted("0000")
        presenter.onPasswordSubmitted("0000")

        assertEquals(0, preferences.getInt("appLeftAttempts", -1))
        // With no attempts left, wrong codes show no error, and the count stays at zero rather
        // than going below it.
        assertFalse(calls.any { it.startsWith("showError") })
    }

    @Test
    fun lockPropertiesMissingAKeyTurnTheLockOff() {
        val properties = ObjectMapperFactory.mapper().readValue("""{"enabled": true, "lock_type": "pin"}""", LockProperties::class.java)
        assertFalse(properties.isLockEnabled)
    }
}
