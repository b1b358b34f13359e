/*
 * A checkable filter chip that draws one centered, ellipsized line of text in a rounded outline,
 * with an optional icon circle that grows to fill the chip as it becomes checked. The single float
 * progress, from 0 for unchecked to 1 for checked, drives everything onDraw paints: stroke, fill
 * radius, text position and color, and thumb scale. onMeasure builds the text layout and sets the
 * content-band height that onDraw and the outline provider read, so a measure pass must come
 * before drawing. animateChecked moves progress over time, setChecked and toggle jump it, and
 * trackDrawable is painted over the content and gets drawable state and hotspot updates.
 */
package widget

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.Checkable
import androidx.core.content.res.getDimensionOrThrow
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation
import com.prirero.android.R

class FilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    private val interpolator: Interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)
    private val strokePaint: Paint
    private val textPaint: TextPaint
    private val iconPaint: Paint
    private val thumbDrawable: Drawable
    private val trackDrawable: Drawable
    private val gap: Int
    private val radius: Float
    /**
     * Built only in onMeasure, so drawing before the first measure would fail on this lateinit.
     */
    private lateinit var layout: StaticLayout
    /**
     * Changing the text triggers a relayout so onMeasure rebuilds the layout and width, and the
     * content description always mirrors the text.
     */
    var text: CharSequence = ""
        set(value) {
            field = value
            contentDescription = value
            requestLayout()
        }
    private var animator: ValueAnimator? = null
    /**
     * Height of the content band (text plus a gap above and below), which may be smaller than the
     * view's actual height.
     */
    private var measuredHeight = 0
    private var defaultTextColor = 0
    /**
     * Shared by the outline stroke and the icon or fill paint.
     */
    var color = 0
        set(value) {
            if (field != value) {
                field = value
                iconPaint.color = value
                strokePaint.color = value
                postInvalidateOnAnimation()
            }
        }
    private var showIcon = true
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }
    /**
     * 0 means fully unchecked and 1 fully checked; values in between occur only while
     * animateChecked runs.
     */
    private var progress = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Four gaps of horizontal padding; for example, gap 8 gives 32.
        val gapWidth = gap shl 2
        // For example, stroke 2 and a 24px thumb give 4 + 24 = 28, so width is 60 with gap 8.
        val iconWidth = (strokePaint.strokeWidth * 2).toInt() + if (showIcon) thumbDrawable.intrinsicWidth else 0
        val width = gapWidth + iconWidth
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Without a width constraint the text may take up to 1000px.
        val maxTextWidth = when (widthMode) {
            MeasureSpec.EXACTLY,
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec) - width
            else -> 1000
        }
        // Both branches build a single-line, centered layout ellipsized at the end; the Builder is
        // used from API 23 on.
        layout = if (Build.VERSION.SDK_INT >= 23) {
            with(StaticLayout.Builder.obtain(text, 0, text.length, textPaint, maxTextWidth)) {
                setAlignment(Layout.Alignment.ALIGN_CENTER)
                setLineSpacing(0f, 1f)
                setIncludePad(true)
                setMaxLines(1)
                setEllipsize(TextUtils.TruncateAt.END)
                build()
            }
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(text, 0, text.length, textPaint, maxTextWidth,
                         Layout.Alignment.ALIGN_CENTER, 1f, 0f, true, TextUtils.TruncateAt.END, maxTextWidth)
        }
        measuredHeight = gap + layout.height + gap
        // For example, with maxTextWidth 200 and a widest line of 120, the next step adds
        // (200-120)/2 = 40 because 120 >= 40, giving 120 + width + 40; a 50px line would add
        // nothing, because 50 < 75.
        val maxLineWidth = measureMaxLineWidth(layout)
        // Half of the unused text width is added only when the text is at least that wide.
        val maxWidth = maxLineWidth + width + (((maxTextWidth - maxLineWidth) / 2).takeIf { maxLineWidth >= it } ?: 0)
        // The view may be taller than the content band if the minimum height is larger; onDraw and
        // the outline then center the band vertically.
        setMeasuredDimension(maxWidth, measuredHeight.coerceAtLeast(suggestedMinimumHeight))
        // Bounds cover only the content band, and onDraw paints the track inside its vertically
        // translated canvas so the two line up.
        trackDrawable.run { setBounds(0, 0, maxWidth, measuredHeight) }
        outlineProvider = object : ViewOutlineProvider() {

            override fun getOutline(view: View, outline: Outline) {
                // Capping at half the band height turns a large radius into a pill shape instead
                // of a distorted rectangle.
                val radius = radius.coerceAtMost(measuredHeight / 2f)
                // Uses the same vertical centering as onDraw, so the clip from clipToOutline
                // matches the painted band.
                val offset = ((view.height - measuredHeight) / 2).coerceAtLeast(0)
                outline.setRoundRect(0, offset, view.width, offset + measuredHeight, radius)
            }
        }
    }

    /**
     * Truncated to Int after taking the maximum over every line.
     */
    private fun measureMaxLineWidth(layout: StaticLayout) =
        (0 until layout.lineCount).fold(0f) { max, i -> max.coerceAtLeast(layout.getLineWidth(i)) }.toInt()

    var selectedTextColor = 0
        set(value) {
            field = value
            // 0 means no selected color: the thumb keeps its own tint and the text stays at the
            // default color. mutate keeps the tint from spreading to other users of the same
            // drawable resource.
            if (value != 0) thumbDrawable.mutate().setTint(value)
        }

    /**
     * Takes effect on the next draw, because onDraw assigns textPaint.color every frame.
     */
    fun setDefaultTextColor(defaultTextColor: Int) {
        this.defaultTextColor = defaultTextColor
    }

    var typeface: Typeface = Typeface.DEFAULT
        set(value) {
            if (field != value) {
                field = value
                textPaint.typeface = value
                postInvalidateOnAnimation()
            }
        }

    override fun onDraw(canvas: Canvas) {
        val top = ((height - measuredHeight) / 2f).coerceAtLeast(0f)
        // Restored in finally so the translation never leaks to later drawing on the shared
        // canvas.
        val checkpoint = canvas.save()
        canvas.translate(0f, top)
        try {
            val strokeWidth = strokePaint.strokeWidth
            val thumbHalfWidth = thumbDrawable.intrinsicWidth / 2f
            val strokeOffset = strokeWidth / 2

            // Accounts for the stroke width so the stroked rectangle stays inside the band.
            val radius = radius.coerceAtMost((measuredHeight - strokeWidth) / 2)
            // The outline is skipped once fully checked, since the fill then covers the chip.
            if (progress < 1f) canvas.drawRoundRect(strokeOffset, strokeOffset, width - strokeOffset, measuredHeight - strokeOffset, radius, radius, strokePaint)

            val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Center of the icon: stroke, then half the thumb, then one gap; endX mirrors it for
            // right-to-left layouts.
            val startX = strokeWidth + thumbHalfWidth + gap
            val endX = width - startX
            val iconRadiusOffset = thumbHalfWidth
            if (showIcon) {
                // The circle grows from the icon size to the full width as the progress goes to 1.
                val iconStartRadius = iconRadiusOffset + strokeWidth
                val iconEndRadius = width.toFloat()
                // For example, thumb 24 and stroke 2 give a start radius of 14; with width 220 at
                // progress 0.5 the radius is 14 + 206 * 0.5 = 117.
                val iconRadius = iconStartRadius + (iconEndRadius - iconStartRadius) * progress
                canvas.drawCircle(if (isRtl) endX else startX, measuredHeight / 2f, iconRadius, iconPaint)
            } else {
                // Without an icon the whole pill is filled with the color regardless of progress.
                canvas.drawRoundRect(strokeOffset, strokeOffset, width - strokeOffset, measuredHeight - strokeOffset, radius, radius, iconPaint)
            }

            // In left-to-right layouts the text starts one thumb width further right at progress 0
            // and slides back as the icon moves to the far end; in right-to-left layouts the shift
            // runs the other way.
            val textStartX = gap * 2f + strokeWidth + (if (showIcon) {
                thumbDrawable.intrinsicWidth * (if (isRtl) progress else 1 - progress)
            } else 0f)
            // The unused layout width; since the line is centered in the layout, subtracting half
            // of it makes the visible text begin at textStartX. For example, a layout width of 200
            // with a 120px line gives 80, so the shift is 40.
            val textWidth = layout.width - measureMaxLineWidth(layout)
            val textOffsetX = textStartX - textWidth / 2
            // Blends the two colors linearly with progress, so 0.5 gives the midpoint color.
            textPaint.color = if (selectedTextColor != 0 && progress > 0f) ArgbEvaluator().evaluate(progress, defaultTextColor, selectedTextColor) as Int else defaultTextColor
            canvas.withTranslation(x = textOffsetX, y = (measuredHeight - layout.height) / 2f, block = layout::draw)

            if (showIcon && progress > 0f) {
                // The thumb sits at the end opposite the circle's start; its bounds are centered
                // on the origin, so this translation places its center and the scale grows it
                // about that point.
                val iconOffsetX0 = width - strokeWidth - gap - iconRadiusOffset
                val iconOffsetX = if (isRtl) width - iconOffsetX0 else iconOffsetX0
                canvas.withTranslation(iconOffsetX, measuredHeight / 2f) {
                    canvas.withScale(progress, progress) { thumbDrawable.draw(this) }
                }
            }

            // Drawn last so the track, for example a ripple, lies over all content.
            trackDrawable.draw(canvas)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    fun animateChecked(checked: Boolean) {
        val newProgress = if (checked) 1.0f else 0.0f
        // Does nothing when the target is already reached; otherwise it restarts from the current
        // progress, so reversing mid-animation stays continuous.
        if (newProgress != progress) {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(progress, newProgress).apply {
                addUpdateListener { animation ->
                    val progress = animation.animatedValue as Float
                    if (this@FilterView.progress != progress) {
                        this@FilterView.progress = progress
                        postInvalidateOnAnimation()
                    }
                }

                addListener(object : Animator.AnimatorListener {

                    var callback: (() -> Unit)? = null
                    var canceled = false

                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) {
                        // Animator calls onAnimationEnd after a cancel too; the flag keeps a
                        // cancelled animator from snapping progress over its replacement.
                        if (!canceled && progress != newProgress) {
                            progress = newProgress
                            postInvalidateOnAnimation()
                        }
                        callback?.invoke()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        canceled = true
                    }

                    override fun onAnimationStart(animator: Animator) = Unit
                })

                interpolator = this@FilterView.interpolator
                // Checking takes 350 ms and unchecking 200 ms.
                duration = if (checked) 350 else 200
                start()
            }
        }
    }

    /**
     * True only at exactly 1, so the view reports unchecked for the whole animation toward either
     * state.
     */
    override fun isChecked() = progress == 1f

    override fun setChecked(checked: Boolean) {
        val newProgress = if (checked) 1.0f else 0.0f
        if (progress != newProgress) {
            progress = newProgress
            postInvalidateOnAnimation()
        }
    }

    override fun toggle() {
        // Any nonzero progress, including mid-animation, counts as checked here, so toggle jumps
        // to 0.
        val newProgress = if (progress == 0f) 1.0f else 0.0f
        if (progress != newProgress) {
            progress = newProgress
            postInvalidateOnAnimation()
        }
    }

    /**
     * Needed so trackDrawable, whose callback is this view, can invalidate it and schedule its own
     * animations.
     */
    override fun verifyDrawable(who: Drawable) = super.verifyDrawable(who) || who == trackDrawable

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        trackDrawable.state = drawableState
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        trackDrawable.jumpToCurrentState()
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        trackDrawable.setHotspot(x, y)
    }

    init {
        // Falls back to the filterViewStyle theme attribute and then the DefaultFilters style; the
        // numbers below are indices into the FilterView styleable.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FilterView, R.attr.filterViewStyle, com.prirero.wipo.R.style.DefaultFilters)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = attributes.getDimensionOrThrow(11)
            style = Paint.Style.STROKE
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = defaultTextColor
            textSize = attributes.getDimensionOrThrow(0)
            letterSpacing = attributes.getFloat(7, 0f)
            typeface = this@FilterView.typeface
        }
        iconPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbDrawable = attributes.getDrawableOrThrow(8).apply {
            // Centering the bounds on the origin lets onDraw place and scale the thumb with a
            // single translation.
            setBounds(-intrinsicWidth / 2, -intrinsicHeight / 2, intrinsicWidth / 2, intrinsicHeight / 2)
        }
        trackDrawable = attributes.getDrawableOrThrow(10).apply { callback = this@FilterView }
        // gap is required; a missing value throws instead of defaulting.
        gap = if (attributes.hasValue(2)) attributes.getDimensionPixelSize(2, 0)
        else throw IllegalArgumentException("Attribute not defined in set.")
        // Goes through setChecked, so the initial state is set without animation.
        isChecked = attributes.getBoolean(3, false)
        showIcon = attributes.getBoolean(12, true)
        radius = attributes.getDimension(9, 0f)
        attributes.recycle()
        // Clips drawing to the rounded band defined by the outline provider created in onMeasure.
        clipToOutline = true
    }

    companion object
}
