package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Installs the device key store stand-in before the first test, since the application's onCreate
 * (which Robolectric runs before every test) opens the app's encrypted preferences. Surefire
 * registers it for the whole test run (pom.xml).
 */
class DeviceKeyStoreListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        DeviceKeyStore.install()
    }
}
