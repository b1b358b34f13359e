package testing

import org.robolectric.RobolectricTestRunner

/**
 * Robolectric with what the host JVM lacks of a device: the key store that the application's
 * encrypted preferences need before its onCreate runs.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        DeviceKeyStore.install()
    }
}
