/*
 * Renders a session details screen as a composable function object: a Scaffold with
 * SessionDetailsSectionOne as its top bar and SessionDetailsSectionTwo as its body, with the same
 * fragment passed to both.
 */
package com.prirero.android.offline.sessiondetails

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class SessionDetailsContent(
    private val useFirstColor: Boolean,
    private val colorA: Long,
    private val colorB: Long,
    private val fragment: SessionDetailsFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // useFirstColor picks between two fixed background colors, while colorA and colorB go only
        // to the top bar.
        Scaffold(
            topBar = {
                SessionDetailsSectionOne(
                    colorA = colorA,
                    colorB = colorB,
                    fragment = fragment
                )
            },
            backgroundColor = if (useFirstColor) Color(0xFF18191A) else Color(0xFFF2F2F2)
        ) {
            SessionDetailsSectionTwo(fragment = fragment)
        }
    }
}
