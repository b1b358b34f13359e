package o

import android.os.Build
import android.view.View

/**
 * ProfileInstallerInitializer can show a magnifier on devices running Android 28 or higher.
 */
interface ProfileInstallerInitializer {
    fun isAvailable(): Boolean

    /**
     * Creates the magnifier.
     */
    fun createMagnifier(
        config: MagnifierConfig,
        view: View,
        density: Density,
        zoom: Float
    ): WebViewRumEventMapper

    companion object {
        // Create a magnifier.
        fun create(): ProfileInstallerInitializer {
            // Callers must check isAvailable or catch this exception before calling create.
            if (!MagnifierSupport.isSupported()) {
                throw UnsupportedOperationException(
                    "Magnifier is only supported on API " +
                        "level 28 and higher."
                )
            }

            // Exactly API 28 gets Api28Magnifier; any other supported level gets DefaultMagnifier.
            return if (Build.VERSION.SDK_INT == 28) Api28Magnifier else DefaultMagnifier
        }
    }
}
