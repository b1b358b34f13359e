package com.prirero.android.fragments.agenda

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Content of the agenda-updated banner. The banner is shown until its effect hides it,
 * then animates out.
 *
 * @param id Key of the banner; a new id resets its visibility and restarts its effect.
 */
@Composable
fun AgendaNavFragmentBannerContent(
        id: String
) {
    // Keyed on id, so a new banner starts visible again even after the previous one was hidden.
    var bannerVisible by remember(id) {
        mutableStateOf(true)
    }

    // Restarts when id changes; the running effect is cancelled when id changes or the banner
    // leaves composition.
    LaunchedEffect(id) {
        AgendaUpdatedBannerEffect {
            bannerVisible = false
        }
    }

    // Starts visible, so the content shows without an enter animation; only hiding animates.
    AnimatedVisibility(
            visible = bannerVisible,
            exit = slideOutVertically() + shrinkVertically() + fadeOut(),
            content = ComposableSingletonsAgendaNavFragment.lambda_1
    )
}
