/*
 * Renders the post label as one Text in a row, reading the string from the fragment's trHelper and
 * colouring it with Themer's text colour.
 */
package com.prirero.android.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prirero.android.helpers.Themer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

class PostBlockContent(private val fragment: HomeFeedComposeFragment) {
    @Composable
    operator fun invoke(scope: RowScope) {

        Text(
            fragment.trHelper.getString("feed.post"),
            color = Color(Themer.getTextColor()),
        )
    }

}
