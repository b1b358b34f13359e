/*
 * Adjusts a UI timeout to the user's accessibility settings. From API 29 the system's recommended
 * value is used, with content flags chosen by hasRecommendedTimeout. On older versions, touch
 * exploration makes the timeout unlimited when hasRecommendedTimeout is true. In all other cases
 * the input comes back unchanged.
 */
package o

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

/**
 * [AccessibilityTimeoutCalculator] backed by the system [AccessibilityManager].
 *
 * @param context the [Context] used to look up the accessibility service.
 */
class AccessibilityTimeout(context: Context) : AccessibilityTimeoutCalculator {
    private val accessibilityManager: AccessibilityManager = context.let {
        it.getSystemService(
            Context.ACCESSIBILITY_SERVICE
        ) as AccessibilityManager
    }

    override fun calculateRecommendedTimeoutMillis(timeout: Long, hasRecommendedTimeout: Boolean): Long {
        // Timeouts that don't fit in an Int are returned as they are, because the system call
        // takes an Int; e.g. Long.MAX_VALUE stays unlimited.
        if (timeout >= (Int.MAX_VALUE).toLong()) {
            return timeout
        }

        // Icons and text are always flagged; controls are added only when hasRecommendedTimeout is
        // true.
        val flags = when (hasRecommendedTimeout) {
            true -> {
                AccessibilityManager.FLAG_CONTENT_ICONS or
                    AccessibilityManager.FLAG_CONTENT_TEXT or
                    AccessibilityManager.FLAG_CONTENT_CONTROLS
            }

            false -> {
                AccessibilityManager.FLAG_CONTENT_ICONS or
                    AccessibilityManager.FLAG_CONTENT_TEXT
            }
        }

        return when {
            // from API 29 on the system computes the recommended timeout
            Build.VERSION.SDK_INT >= 29 -> {
                val systemResult = AccessibilityManagerApi29.getRecommendedTimeoutMillis(
                    accessibilityManager,
                    timeout.toInt(),
                    flags
                )

                // Int.MAX_VALUE from the system is mapped to Long.MAX_VALUE, so callers get the
                // same unlimited value that the early return passes through.
                if (systemResult != Int.MAX_VALUE) {
                    systemResult.toLong()
                } else {
                    Long.MAX_VALUE
                }
            }

            // in case touch exploration is enabled - make the timeout unlimited
            hasRecommendedTimeout && accessibilityManager.isTouchExplorationEnabled -> {
                Long.MAX_VALUE
            }

            else -> timeout
        }
    }

    private companion object
}
