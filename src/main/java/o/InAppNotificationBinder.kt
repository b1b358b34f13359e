/*
 * Applies a style, an optional image, a click action and timing to the bottom-sheet layout taken
 * from an InAppNotificationView, finding each child view by its string tag. The
 * NotificationBuilder methods return this so calls can chain, and show() ends the chain by
 * displaying the layout and scheduling its expansion. The click listener and the hide and expand
 * runnables all receive this binder, so they share its layout and bottom-sheet behavior.
 */
package o

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.notification.inapp.InAppAction
import com.prirero.android.notification.inapp.data.InAppNotificationStyle
import com.prirero.android.notification.inapp.data.InAppNotificationView

import o.InAppNotificationDisplay.NotificationBuilder

class InAppNotificationBinder(view: InAppNotificationView) : NotificationBuilder {

    val bottomSheetLayout = view.bottomSheetLayout
    internal val bottomSheetBehavior = view.bottomSheetBehavior

    override fun build(image: Bitmap?, style: InAppNotificationStyle): NotificationBuilder {
        // A null image hides the image view and clears its bitmap; any other image makes the view
        // visible.
        bottomSheetLayout.findViewWithTag<ImageView>("inAppNotificationImageTag").apply {
            visibility = if (image == null) View.GONE else View.VISIBLE
            setImageBitmap(image)
        }

        // Icon color is applied only when it is non-empty. It tints the same image view with
        // SRC_IN, so the color replaces the pixel colors while the image's alpha is kept.
        style.iconColor.let {
            if (it.isNotEmpty()) {
                bottomSheetLayout.findViewWithTag<ImageView>("inAppNotificationImageTag").apply {
                    setColorFilter(
                        ThemeHelper.Companion.getInstance().parseColor(
                            it,
                            Color.WHITE
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
        // Text color has no emptiness check and is applied to both the title and the subtitle,
        // with Color.WHITE passed as parseColor's default.
        style.textColor.let {
            bottomSheetLayout.findViewWithTag<TextView>("inAppNotificationTitleTag").apply {
                setTextColor(
                    ThemeHelper.Companion.getInstance().parseColor(
                        it,
                        Color.WHITE
                    )
                )
            }
            bottomSheetLayout.findViewWithTag<TextView>("inAppNotificationSubtitleTag").apply {
                setTextColor(
                    ThemeHelper.Companion.getInstance().parseColor(
                        it,
                        Color.WHITE
                    )
                )
            }
        }
        // Background color likewise has no emptiness check and fills the CardView container.
        style.backgroundColor.let {
            bottomSheetLayout.findViewWithTag<CardView>("inAppNotificationContainerTag").apply {
                setCardBackgroundColor(
                    ThemeHelper.Companion.getInstance().parseColor(
                        it,
                        Color.WHITE
                    )
                )

            }
        }
        // The button background is replaced only when the color is non-null and non-empty;
        // otherwise the button keeps its layout background.
        style.buttonBackgroundColor?.let {
            if (it.isNotEmpty()) {
                // create background drawable
                val backgroundDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The eight values give an x and a y radius for each of the four corners, 8 px
                    // each.
                    cornerRadii = floatArrayOf(
                        8f, 8f, 8f, 8f,
                        8f, 8f, 8f, 8f
                    )
                    setColor(
                        ThemeHelper.Companion.getInstance().parseColor(
                            it,
                            Color.WHITE
                        )
                    )
                }
                bottomSheetLayout.findViewWithTag<Button>("inAppNotificationButtonTag").apply {
                    background = backgroundDrawable
                    // The tint list is set to the same color, so the Button's background tint
                    // cannot recolor the new drawable to a different color.
                    backgroundTintList = ColorStateList.valueOf(
                        ThemeHelper.Companion.getInstance().parseColor(
                            it,
                            Color.WHITE
                        )
                    )
                }
            }
        }
        // Button text color also needs a non-null, non-empty value.
        style.buttonTextColor?.let {
            if (it.isNotEmpty()) {
                bottomSheetLayout.findViewWithTag<Button>("inAppNotificationButtonTag").apply {
                    setTextColor(
                        ThemeHelper.Companion.getInstance().parseColor(
                            it,
                            Color.WHITE
                        )
                    )
                }
            }
        }
        return this
    }

    /**
     * Each call replaces the button's previous click listener, and the new listener gets both the
     * action and this binder.
     */
    override fun setAction(action: InAppAction): NotificationBuilder {
        bottomSheetLayout.findViewWithTag<Button>("inAppNotificationButtonTag")
            .setOnClickListener(InAppActionClickListener(action, this))
        return this
    }

    override fun setAutoHideDelay(delay: Long): NotificationBuilder {
        // A delay of 0 turns auto-hide off. Otherwise the hide runs after delay milliseconds, and
        // each call posts one more hide.
        if (delay != 0L) bottomSheetLayout.postDelayed(HideRunnable(this), delay)
        return this
    }

    override fun show() {
        show(bottomSheetLayout)
        // Expansion is posted 500 ms after show, on the layout's message queue.
        bottomSheetLayout.postDelayed(ExpandRunnable(this), 500)
    }

}
