package com.prirero.android.fragments

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.prirero.android.R
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import common.BlocksListNavView
import common.ContrastModeProvider

/**
 * Shows a list of blocks and manages two overlays: an animated "load new" indicator and an
 * empty-state view whose image depends on the navdoc id and the contrast mode.
 */
class BlocksListNavFragment :
        ScrollableNavFragment<BlocksListNavDoc, BlocksListNavView>(), EndlessScroll {

    /**
     * Starts as an empty list, so reading it before any blocks are assigned never yields null.
     */
    var blocks: List<BlockInfo<*, *>> = listOf()

    /**
     * Shows or hides the "load new" view with a fade and scale animation. It does nothing if there
     * is no view holder or the view is already in the requested state.
     */
    private fun toggleLoadNewVisibility(isVisible: Boolean) {
        with(navView?.getLoadNewViewHolder()) {
            if (this == null) return

            // Only VISIBLE (when showing) and GONE (when hiding) count as already done. A hide
            // request on an INVISIBLE view still runs the animation.
            if ((this.loadNewView.visibility == View.VISIBLE && isVisible)
                    || (this.loadNewView.visibility == View.GONE && isVisible.not())) return

            this.loadNewView.apply {
                // The start values are set explicitly before animating. This way each run begins
                // from the same point even if an earlier animation stopped partway.
                alpha = if (isVisible) 0.0f else TO_VIEW_ALPHA_VALUE
                scaleX = if (isVisible) SCALE_X_SHORT else SCALE_X_FULL_SIZE
                scaleY = if (isVisible) SCALE_Y_SHORT else SCALE_Y_FULL_SIZE

                animate()
                        .alpha(if (isVisible) TO_VIEW_ALPHA_VALUE else 0.0f)
                        .scaleX(if (isVisible) SCALE_X_FULL_SIZE else SCALE_X_SHORT)
                        .scaleY(if (isVisible) SCALE_Y_FULL_SIZE else SCALE_Y_SHORT)
                        .setListener(LoadNewVisibilityListener(isVisible, this))
                        .setDuration(ANIMATION_SHORT_DURATION)
                        .start()
            }
        }
    }

    /**
     * Returns the index of the first block whose id matches the target, ignoring case, or -1 if
     * none matches. The collection must not be null, because the !! throws on null.
     */
    private fun findInCollection(target: String, collection: List<BlockInfo<*, *>>?) = collection!!
            .indices
            .firstOrNull { collection[it].id.equals(target, true) } ?: -1

    // The compared navdoc ids are stored encoded and decoded at runtime.
    private fun isEmptyBlocks(blocks: List<BlockInfo<*, *>>) = when {
        // For the first navdoc id, a list with exactly one block counts as empty only when that
        // block is a TextBlockInfo.
        navDoc.id == (arrayOfNulls<Any>(1).also {
            decodeString(-1542486448 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (-87 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                    1179950949 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    39 - AndroidCharacter.getMirror('0').code,
                    (Color.blue(0) + 76).toShort(), it)
        }[0] as String).intern() && blocks.size == ONE_ITEM_SIZE && blocks.all { it is TextBlockInfo } -> true
        // For the second navdoc id, a single-block list counts as empty only when that block's id
        // is exactly "no_notifications".
        navDoc.id == (arrayOfNulls<Any>(1).also {
            decodeString(-1542486412 - View.MeasureSpec.getMode(0),
                    (11 - Color.green(0)).toByte(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 1179950950,
                    TextUtils.getCapsMode("", 0, 0) - 4,
                    (ImageFormat.getBitsPerPixel(0) - 20).toShort(), it)
        }[0] as String).intern() && blocks.size == ONE_ITEM_SIZE -> {
            // This comparison is case-sensitive, unlike findInCollection.
            blocks.firstOrNull()?.id == "no_notifications"
        }
        else -> false
    }

    private fun hideEmptyState() {
        navView?.hideEmptyStateView()
    }

    /**
     * Shows the empty state only for the four listed navdoc ids. For any other id it returns
     * without touching the view.
     */
    private fun showEmptyState(blocks: List<BlockInfo<*, *>>) {
        // The navdoc ids that have an empty state are stored encoded and decoded at runtime.
        if (listOf(
                (arrayOfNulls<Any>(1).also {
                    decodeString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1542486449,
                            (MotionEvent.axisFromString("") - 87).toByte(),
                            Color.alpha(0) + 1179950949,
                            -9 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (76 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(-1542486429 - Color.red(0),
                            (TextUtils.indexOf("", "", 0, 0) + 36).toByte(),
                            1179950950 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                            -2 - AudioTrack.getMaxVolume().compareTo(0.0f),
                            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 121).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 1542486412,
                            (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 11).toByte(),
                            SystemClock.elapsedRealtime().compareTo(0L) + 1179950948,
                            -3 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 21).toShort(), it)
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeString(AndroidCharacter.getMirror('0').code - 1542486485,
                            (-105 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                            1179950949 - View.MeasureSpec.getSize(0),
                            KeyEvent.getDeadChar(0, 0) - 12,
                            (SystemClock.uptimeMillis().compareTo(0L) + 26).toShort(), it)
                }[0] as String).intern()).contains(navDoc.id).not()) return

        // The button title is a nullable pair. When it is null, both the button text and its
        // second value are passed as null.
        val emptyDrawable = getEmptyStateDrawable()
        val emptyTitle = getEmptyStateTitle()
        val emptyDescription = getEmptyStateDescription(blocks)
        val emptyButtonTitle = getEmptyStateButtonTitle()
        navView.showEmptyStateView(
                emptyDrawable,
                emptyTitle,
                emptyDescription,
                emptyButtonTitle?.first,
                emptyButtonTitle?.second)
    }

    /**
     * Picks the empty-state image for the current navdoc id. An unmatched id gives null, and so
     * does a missing context.
     */
    private fun getEmptyStateDrawable(): Drawable? {
        // Only the Dark appearance selects the dark images. Every other appearance gets the light
        // ones.
        val isDarkTheme = ContrastModeProvider.getContrastMode().appearance == ContrastModeHelper.Appearance.Dark
        // The navdoc ids are stored encoded and decoded at runtime.
        return when (this.navDoc.id) {
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486429 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((ViewConfiguration.getTapTimeout() shr 16) + 36).toByte(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1179950950,
                        -2 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (-120 - View.MeasureSpec.getSize(0)).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_contacts_dark
                } else {
                    R.drawable.ic_empty_contacts
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486448 - TextUtils.getTrimmedLength(""),
                        (android.os.Process.getGidForName("") - 87).toByte(),
                        1179950949 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        View.resolveSize(0, 0) - 9,
                        (ExpandableListView.getPackedPositionGroup(0L) + 76).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_meetings_dark
                } else {
                    R.drawable.ic_empty_meetings
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString((ViewConfiguration.getTouchSlop() shr 8) - 1542486412,
                        (11 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                        1179950949 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        -4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (TextUtils.lastIndexOf("", '0') - 20).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_notifications_dark
                } else {
                    R.drawable.ic_no_notifications
                })
            }
            (arrayOfNulls<Any>(1).also {
                decodeString(-1542486436 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 106).toByte(),
                        1179950949 - View.resolveSize(0, 0),
                        -12 - Drawable.resolveOpacity(0, 0),
                        (ExpandableListView.getPackedPositionGroup(0L) + 27).toShort(), it)
            }[0] as String).intern() -> {
                context?.getDrawable(if (isDarkTheme) {
                    R.drawable.ic_no_leads_dark
                } else {
                    R.drawable.ic_no_leads_light
                })
            }
            else -> null
        }
    }

    /**
     * As an example, hiding animates from alpha 0.95 and scale 1 down to alpha 0 and scale 0.5
     * over 300 ms. Showing runs the reverse.
     */
    companion object {
        const val ONE_ITEM_SIZE = 1
        const val ANIMATION_SHORT_DURATION = 300L
        const val TO_VIEW_ALPHA_VALUE = 0.95f
        const val SCALE_X_SHORT = 0.5f
        const val SCALE_Y_SHORT = 0.5f
        const val SCALE_X_FULL_SIZE = 1f
        const val SCALE_Y_FULL_SIZE = 1f
    }
}
