package com.prirero.android.homefeed

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import shared.ActionBlock
import shared.ActionBlockContent
import shared.ButtonBlock
import shared.ButtonBlockContent
import shared.DividerBlock
import shared.HiddenBlock
import shared.HomeFeedBlock
import shared.HomeFeedComposeViewModel
import shared.InactiveBlock
import shared.LinkBlock
import shared.LinkBlockContent
import shared.LiveStreamBlock
import shared.LiveStreamBlockContent
import shared.PlaceholderBlock
import shared.SpacerBlock
import shared.VideoBlock
import shared.VideoBlockContent

class HomeFeedComposeFragment : NavFrg<BlocksListNavDoc>() {

    private val viewModel: HomeFeedComposeViewModel by viewModels()

    @Suppress("LongMethod")
    @Composable
    fun toComposable(block: HomeFeedBlock, title: String) {
        LaunchedEffect(block.id) {
            val model = viewModel
            HomeFeedComposeViewModel.dispatch(
                arrayOf<Any?>(model, block.id),
                -775962077,
                775962078,
                System.identityHashCode(model)
            )
        }
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { url: String, info: AppScriptInfo? ->
                val model = viewModel
                HomeFeedComposeViewModel.dispatch(
                    arrayOf<Any?>(model, block.id, url, info),
                    -1619805625,
                    1619805625,
                    System.identityHashCode(model)
                )
                Unit
            }
        }
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event: LiveStreamEvent ->
                viewModel.trackVideoAnalytics(event)
                Unit
            }
        }

        when (block) {
            is ActionBlock -> ActionBlockContent(block, onExecute)

            is VideoBlock -> {
                val firstSelector = (17110 - ImageFormat.getBitsPerPixel(0)).toChar()
                val firstLength = TextUtils.indexOf("", '0') + 14
                val firstFloat = TypedValue.complexToFloat(0)
                val firstOffset = if (firstFloat > 0.0f) 1 else if (firstFloat == 0.0f) 0 else -1
                val first = arrayOfNulls<Any>(1)
                decodeString(firstSelector, firstLength, firstOffset, first)
                val firstId = (first[0] as String).intern()
                val secondSelector = Drawable.resolveOpacity(0, 0).toChar()
                val secondLength = View.getDefaultSize(0, 0) + 8
                val secondOffset = AndroidCharacter.getMirror('0').code - 35
                val second = arrayOfNulls<Any>(1)
                decodeString(secondSelector, secondLength, secondOffset, second)
                val secondId = (second[0] as String).intern()
                VideoBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.currentState().playerState
                )
            }

            is LiveStreamBlock -> {
                val firstSelector = (View.MeasureSpec.getSize(0) + 17111).toChar()
                val firstLength = 13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val firstOffset = ViewConfiguration.getTapTimeout() shr 16
                val first = arrayOfNulls<Any>(1)
                decodeString(firstSelector, firstLength, firstOffset, first)
                val firstId = (first[0] as String).intern()
                val secondSelector = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                val secondFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val secondLength =
                    (if (secondFraction > 0.0f) 1 else if (secondFraction == 0.0f) 0 else -1) + 8
                val secondOffset = 13 - TextUtils.getCapsMode("", 0, 0)
                val second = arrayOfNulls<Any>(1)
                decodeString(secondSelector, secondLength, secondOffset, second)
                val secondId = (second[0] as String).intern()
                LiveStreamBlockContent(
                    block,
                    onExecute,
                    onVideoAnalyticsRequest,
                    title,
                    listOf(firstId, secondId).contains(navDoc.id),
                    viewModel.currentState().playerState
                )
            }

            is LinkBlock -> LinkBlockContent(block, onExecute)

            is ButtonBlock -> ButtonBlockContent(block, onExecute)

            // These block types are not rendered in the feed
            is SpacerBlock -> {}

            is DividerBlock -> {}

            is PlaceholderBlock -> {}

            is HiddenBlock -> {}

            is InactiveBlock -> {}

            else -> {}
        }
    }
}
