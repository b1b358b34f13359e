package shared

import androidx.compose.runtime.staticCompositionLocalOf
import com.fasterxml.jackson.databind.JsonNode

/**
 * What HomeFeedComposeFragment hands its composition: the screen's configuration and the nav
 * doc's theme node. Written from the fragment's onCreateView (the first commit has neither);
 * nothing in the tree reads them or gives a screen configuration data, so ScreenConfig holds nothing.
 */
class ScreenConfig

object ScreenConfigs {
    fun standard(): ScreenConfig = ScreenConfig()
}

val LocalScreenConfig = staticCompositionLocalOf { ScreenConfigs.standard() }

val LocalNavConfig = staticCompositionLocalOf<JsonNode?> { null }
