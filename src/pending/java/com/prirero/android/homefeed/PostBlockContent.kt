package com.prirero.android.homefeed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prirero.android.helpers.Themer
import o.a7
import o.isSetterVisible

class PostBlockContent(private val fragment: HomeFeedComposeFragment) {
    @Composable
    operator fun invoke(scope: isSetterVisible) {

        // The label comes from the "feed.post" key via trHelper and is tinted with the current
        // theme text color.
        a7.findIgnoreUnknownProperties(
            fragment.trHelper.getString("feed.post"),
            color = Color(Themer.getTextColor()),
        )
    }

}
