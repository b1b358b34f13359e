/*
 * Supplies fixed composable lambdas that callers share. The first draws the banner row that
 * AgendaNavFragmentBannerContent hands to AnimatedVisibility as its content, so it is composed in
 * an AnimatedVisibilityScope and leaves with that banner's exit animation. The second just calls
 * the banner preview.
 */
package com.prirero.android.fragments.agenda

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirero.android.R
import common.LocalTrHelper as LocalTranslator

/**
 * Static singleton content references of Compose functions so that they don't need to be re-created on every re-compose.
 */

object ComposableSingletonsAgendaNavFragment {

    // Banner row: check icon followed by the translated "new content" text
    internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
        Row(
                modifier = Modifier
                        .height(28.dp)
                        .background(Color(0xFF2DD268))
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the text beside it.
            Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = Color.White
            )
            // The label is fetched from the LocalTrHelper composition local each time the row
            // composes, and the zero start padding keeps it flush against the icon.
            Text(
                    text = LocalTranslator.current.translate("agenda_nav.new_content"),
                    modifier = Modifier.padding(start = 0.dp, top = 4.dp, bottom = 4.dp, end = 16.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
            )
        }
    }


    /**
     * Takes no receiver scope, unlike the banner row, so it can be composed outside
     * AnimatedVisibility.
     */
    internal val lambda_2: @Composable () -> Unit = {
        AgendaUpdatedBannerPreview()
    }
}
