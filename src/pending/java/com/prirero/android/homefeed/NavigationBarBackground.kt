package com.prirero.android.homefeed

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prirero.android.models.actions.NavigationBarAction
import kotlin.Unit

/**
 * Draws the write-a-post button only when an action is given; with null nothing is composed.
 */
internal class NavigationBarBackground(
    private val action: NavigationBarAction?,
    private val fragment: HomeFeedComposeFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (action != null) {
            val themeHelper = fragment.themeHelper
            // A click only tracks the event through WriteAPostAction.
            FloatingActionButton(
                onClick = WriteAPostAction(fragment, action),
                // The theme colour comes back as an ARGB int; white when missing.
                backgroundColor = Color(
                    themeHelper.colorFromJson(
                        themeHelper.json.getDefault()
                            .path("navigation_bar")
                            .path("background_color")
                            .asText(),
                        -1,
                    )
                ),
            ) {
                // No content description, so the button carries no spoken label.
                Icon(Icons.Filled.Edit, contentDescription = null)
            }
        }
    }
}
