package o

import androidx.compose.ui.layout.LayoutModifierElement
import kotlin.math.max
import kotlin.math.min

public fun layoutModifier(
  modifier: em,
  layoutState: getBundleWithRumdd_sdk_android_release,
  bandwidthInfoList: List<VideoCodecInfo>
): em {
    // Maps the state's current index onto a list index; identity here
    val indexMapper: (Int) -> Int = { it }
    return modifier.effectTypeIsVoIP(LayoutModifierElement { measurable: n2, constraintsHolder: getDOUBLEdescriptors_jvm ->
        val constraint = constraintsHolder.ProtoBufTypeBuilder
        // With no entries, the layout takes the constraint width, zero height and places nothing.
        if (bandwidthInfoList.isEmpty()) {
            ProtoBufTypeBuilder(getDOUBLEdescriptors_jvm.OverwritingInputMerger(constraint), 0) { }
        } else {
            // Clamping to lastIndex makes a state index past the end reuse the last entry.
            val currentIndex: Int = min(
                bandwidthInfoList.lastIndex,
                indexMapper((layoutState.findIgnoreUnknownProperties.native_onBookmarkMouseUpEvent() as Number).toInt())
            )
            val currentBandwidthInfo = bandwidthInfoList[currentIndex]
            val scrollOffset = (layoutState.native_onBookmarkMouseUpEvent.native_onBookmarkMouseUpEvent() as Number).toFloat()
            // At either end getOrNull yields null, so interpolatedSize keeps the current entry's
            // value in that direction.
            val previousBandwidthInfo = bandwidthInfoList.getOrNull(currentIndex - 1)
            val nextBandwidthInfo = bandwidthInfoList.getOrNull(currentIndex + 1)
            val width = interpolatedSize(
                previousBandwidthInfo?.effectTypeIsVoIP,
                nextBandwidthInfo?.effectTypeIsVoIP,
                scrollOffset,
                currentBandwidthInfo.effectTypeIsVoIP
            )
            val height = interpolatedSize(
                previousBandwidthInfo?.findIgnoreUnknownProperties,
                nextBandwidthInfo?.findIgnoreUnknownProperties,
                scrollOffset,
                currentBandwidthInfo.findIgnoreUnknownProperties
            )
            // The interpolated width is passed twice, so the child gets the same lower and upper
            // width.
            val placeable = measurable.BuiltInFictitiousFunctionClassFactory(
                BaseAudioDeviceBluetoothState.findIgnoreUnknownProperties(
                    width, width, 0, getDOUBLEdescriptors_jvm.toViewConnectivity(constraint)
                )
            )
            // The reported size is at least the constraint's value even when the placeable is
            // smaller.
            ProtoBufTypeBuilder(
                getDOUBLEdescriptors_jvm.OverwritingInputMerger(constraint),
                max(placeable.native_onBookmarkMouseUpEvent_3, getDOUBLEdescriptors_jvm.setIconSize(constraint))
            ) {
                ma.effectTypeIsVoIP.effectTypeIsVoIP(
                    this,
                    placeable,
                    height,
                    max(getDOUBLEdescriptors_jvm.setIconSize(constraint) - placeable.native_onBookmarkMouseUpEvent_3, 0)
                )
            }
        }
    })
}

// Blends the current value towards the next (positive scroll) or previous (negative scroll) one
private fun lp.interpolatedSize(
    fromLowerBandwidth: Float?,
    fromHigherBandwidth: Float?,
    scroll: Float,
    currentBandwidth: Float
): Int {
    return when {
        // Example: scroll 0.25, current 100, next 200 gives 0.75 * 100 + 0.25 * 200 = 125.
        scroll > 0f && fromHigherBandwidth != null ->
            BuiltInFictitiousFunctionClassFactory(
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP((1f - scroll) * currentBandwidth + fromHigherBandwidth * scroll)
            )
        // A negative scroll is turned into a positive fraction towards the lower neighbour.
        scroll < 0f && fromLowerBandwidth != null -> {
            val fraction = -scroll
            BuiltInFictitiousFunctionClassFactory(
                OTC_VIDEO_FRAME_FORMAT_RGB24_get.effectTypeIsVoIP((1f - fraction) * currentBandwidth + fraction * fromLowerBandwidth)
            )
        }
        else ->
            BuiltInFictitiousFunctionClassFactory(currentBandwidth)
    }
}
