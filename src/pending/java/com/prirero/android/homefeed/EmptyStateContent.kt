package com.prirero.android.homefeed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.LocalContrastModeColors
import app.LocalContrastModeHelper
import com.prirero.android.R
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import kotlin.Unit

/**
 * Composable list item shown when the feed has no entries; every text and icon is chosen from the
 * EmptyState value.
 */
internal class EmptyStateContent(
    private val state: EmptyState,
    private val fragment: HomeFeedComposeFragment,
) : @Composable (LazyItemScope.() -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val helper = LocalContrastModeHelper.current
        val colors = LocalContrastModeColors.current
        val isDark = helper.appearance == ContrastModeHelper.Appearance.Dark
        // Both posting states share one title and differ only in subtitle, so the two lookups are
        // split.
        val title = remember(state) {
            when (state) {
                EmptyState.Authored      -> fragment.trHelper.translate("feed.no_activity_title")
                EmptyState.PostingEnabled,
                EmptyState.PostingDisabled -> fragment.trHelper.translate("feed.no_results_title")
            }
        }
        val subtitle = remember(state) {
            when (state) {
                EmptyState.Authored       -> fragment.trHelper.translate("feed.no_activity_subtitle")
                EmptyState.PostingEnabled -> fragment.trHelper.translate("feed.no_results_subtitle")
                EmptyState.PostingDisabled -> fragment.trHelper.translate("feed.results_soon_subtitle")
            }
        }
        // Authored gets the no-activity artwork and every other state the no-posts artwork, each
        // with a dark variant.
        val iconRes = remember(state) {
            when (state) {
                EmptyState.Authored -> if (isDark) R.drawable.ic_no_activity_dark else R.drawable.ic_no_activity
                else                  -> if (isDark) R.drawable.ic_no_posts_dark else R.drawable.ic_no_posts
            }
        }
        // The 8dp vertical padding comes before background, so it stays outside the coloured card
        // as spacing between items; the 32dp padding after it lies inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .fillMaxWidth()
                .background(colors.resolve(Color.White, ContrastModeColor.Background3, true))
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative image; a null contentDescription keeps screen readers on the texts below.
            Image(painter = painterResource(iconRes), contentDescription = null)
            Text(
                text = title,
                color = colors.resolve(Color.Black, ContrastModeColor.Foreground1, true),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 8.dp),
                color = colors.resolve(Color(0xFF7D8082), ContrastModeColor.Foreground2, true),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
