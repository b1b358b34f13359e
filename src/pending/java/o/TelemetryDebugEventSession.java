/*
 * Builds a time-picker clock face: it inflates a layout holding a clock hand, keeps one label
 * TextView per value, and sizes and shades those labels. The constructor adds this view to the
 * hand's findIgnoreUnknownProperties collection and defers the radius setup to the first pre-draw
 * on which the view is shown. Label content comes from setValues. Each layout pass, each
 * setHandRotation call and each hand callback with a new angle reruns updateTextShaders, which
 * paints the part of each label under the hand's rectangle in the selected color. onMeasure
 * shrinks the square size on screens below the minimum dimensions.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;

import com.google.android.material.R;

import java.util.Arrays;

class TelemetryDebugEventSession extends removeAudioPlaybackModeChangeListener implements toInversePerformanceMetric.ProtoBufTypeBuilder {
    /**
     * Child view found in the inflated layout; its native_onBookmarkMouseUpEvent value and
     * effectTypeIsVoIP rectangle feed the radius and shader math.
     */
    final toInversePerformanceMetric clockHand;
    /**
     * Pixel gap subtracted from half the height, together with the hand's
     * native_onBookmarkMouseUpEvent value, when the radius is set.
     */
    final int clockHandPadding;
    /**
     * Labels keyed by value index 0..n-1; setValues keeps the keys contiguous, so index-based get
     * and the accessibility lookup of index - 1 both work.
     */
    final SparseArray<TextView> textViews = new SparseArray<>();
    private final ColorStateList textColor;
    /**
     * Selected, selected, default; with gradientStops this keeps the selected color out to 90% of
     * the gradient radius, then blends to the default color at its edge.
     */
    private final int[] gradientColors;
    private final float[] gradientStops = {0.0f, 0.9f, 1.0f};
    /**
     * Scratch rectangles reused for every label in updateTextShaders, so no rectangles are
     * allocated during layout.
     */
    private final RectF onScreenRect = new RectF();
    private final Rect tempRect = new Rect();
    /**
     * Current labels; also supplies the count reported in the face's collection accessibility
     * info.
     */
    private String[] values;
    /**
     * Last angle received through the hand callback, used only to skip near-identical updates.
     */
    private float handRotation;
    /**
     * Minimum screen sizes and the nominal clock size, all in pixels, read once for onMeasure.
     */
    private final int minScreenWidth;
    private final int minScreenHeight;
    private final int clockSize;
    private final AccessibilityDelegateCompat accessibilityDelegate;

    public TelemetryDebugEventSession(Context context) {
        this(context, null);
    }

    public TelemetryDebugEventSession(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialClockStyle);
    }

    public TelemetryDebugEventSession(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources res = getResources();
        ColorStateList tmpColor = null;
        // Attributes fall back to the default style attribute and then to the Material clock
        // widget style; the array stays open until both color lookups are done and is recycled
        // later in the constructor.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClockFaceView, defStyleAttr, R.style.Widget_MaterialComponents_TimePicker_Clock);
        tmpColor = setSecondaryProgressTintMode.resolveColorStateList(context, a, R.styleable.ClockFaceView_clockNumberTextColor);
        textColor = tmpColor;

        LayoutInflater.from(context).inflate(R.layout.material_clockface_view, this, true);
        clockHand = findViewById(R.id.material_clock_hand);
        clockHandPadding = res.getDimensionPixelSize(R.dimen.material_clock_hand_padding);
        // The selected-state color, or the default when no selected state is defined, becomes the
        // shader's inner color.
        int selectedTextColor = tmpColor.getColorForState(new int[] {android.R.attr.state_selected}, tmpColor.getDefaultColor());
        gradientColors = new int[] {selectedTextColor, selectedTextColor, tmpColor.getDefaultColor()};
        // Registers this view for the hand's angle callbacks, handled in
        // findIgnoreUnknownProperties(float, boolean).
        clockHand.findIgnoreUnknownProperties.add(this);
        int clockFaceColor = createAesCtrHmacAeadKeyTemplate.getColorStateList(context, R.color.material_timepicker_clockface).getDefaultColor();
        ColorStateList clockFaceBackgroundTint = setSecondaryProgressTintMode.resolveColorStateList(context, a, R.styleable.ClockFaceView_clockFaceBackgroundColor);
        // A styled background color wins; otherwise the library's clock-face color is used.
        setBackgroundColor(clockFaceBackgroundTint != null ? clockFaceBackgroundTint.getDefaultColor() : clockFaceColor);

        final TelemetryDebugEventSession clockFace = this;
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The height is not meaningful until the view is shown, so the listener
                        // stays registered and lets drawing proceed.
                        if (!clockFace.isShown()) {
                            return true;
                        }

                        // Removed first so the radius is computed only once, on the first pre-draw
                        // while shown.
                        clockFace.getViewTreeObserver().removeOnPreDrawListener(this);
                        int realHeight = clockFace.getHeight();
                        int centerRadius = realHeight / 2;
                        int handRadius = clockFace.clockHand.native_onBookmarkMouseUpEvent;
                        int topPadding = clockFace.clockHandPadding;

                        // Example: height 300, hand value 20 and padding 10 give 150 - 20 - 10 =
                        // 120.
                        clockFace.setRadius(centerRadius - handRadius - topPadding);
                        return true;
                    }
                }
        );
        setFocusable(true);
        a.recycle();

        accessibilityDelegate = new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, FlowableCreateBufferAsyncEmitter info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Relies on setValues having tagged every label with its index before
                // accessibility queries it.
                int index = ((Integer) host.getTag(R.id.material_value_index)).intValue();
                // Each label after the first is traversed after the previous one, so screen
                // readers follow value order.
                if (index > 0) {
                    TextView label = (TextView) clockFace.textViews.get(index - 1);
                    info.setTraversalAfter(label);
                }
                // Attaches item info built from the label's index and the host's selected state.
                info.findIgnoreUnknownProperties(FlowableCreateBufferAsyncEmitter.native_onBookmarkMouseUpEvent.ProtoBufTypeBuilder(0, 1, index, 1, false, host.isSelected()));
            }
        };
        // Starts with twelve empty labels so the view has children and values before any caller
        // supplies real ones.
        String[] initialValues = new String[12];
        Arrays.fill(initialValues, "");
        setValues(initialValues, 0);
        minScreenHeight = res.getDimensionPixelSize(R.dimen.material_time_picker_minimum_screen_height);
        minScreenWidth = res.getDimensionPixelSize(R.dimen.material_time_picker_minimum_screen_width);
        clockSize = res.getDimensionPixelSize(R.dimen.material_clock_size);
    }

    @Override
    public void setRadius(int radius) {
        // Skips work when the radius already equals the value from findIgnoreUnknownProperties();
        // after updating, the hand gets that read-back value rather than the argument.
        if (radius != findIgnoreUnknownProperties()) {
            super.setRadius(radius);
            clockHand.setCircleRadius(findIgnoreUnknownProperties());
        }
    }

    public void setValues(String[] values, int descriptionResIndex) {
        this.values = values;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = textViews.size();
        // Runs to the larger of the new length and the old label count, so surplus labels are
        // removed and missing ones are created; with 12 labels and 6 values, indices 6 to 11 are
        // removed.
        for (int i = 0; i < Math.max(values.length, count); i++) {
            TextView textView = (TextView) textViews.get(i);
            if (i >= values.length) {
                removeView(textView);
                textViews.remove(i);
            } else {
                if (textView == null) {
                    // Inflated without attaching, then stored under its index and added
                    // explicitly.
                    textView = (TextView) inflater.inflate(R.layout.material_clockface_textview, this, false);
                    textViews.put(i, textView);
                    addView(textView);
                }
                textView.setVisibility(0);
                textView.setText(values[i]);
                // The index tag is what the accessibility delegate reads to order traversal.
                textView.setTag(R.id.material_value_index,
                        Integer.valueOf(i));
                withHoursRemoved.setAccessibilityDelegate(textView, accessibilityDelegate);
                textView.setTextColor(textColor);
                // A zero resource id means no description; otherwise the string resource is
                // formatted with the label's value.
                if (descriptionResIndex != 0) {
                    textView.setContentDescription(getResources().getString(descriptionResIndex, new Object[] {values[i]}));
                }
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Describes the face as a collection sized by values.length, matching the per-label item
        // info set by the delegate.
        FlowableCreateBufferAsyncEmitter.wrap(info)
                .native_onBookmarkMouseUpEvent(FlowableCreateBufferAsyncEmitter.effectTypeIsVoIP.native_onBookmarkMouseUpEvent(1, values.length, false, 1));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Label positions can change on layout, so the shading is recomputed.
        updateTextShaders();
    }

    public void setHandRotation(float degrees) {
        clockHand.setHandRotation(degrees);
        updateTextShaders();
    }

    // Shades the part of each label that lies under the hand's selector circle.
    private void updateTextShaders() {
        // Compared directly against label rectangles that have been mapped into this view's
        // coordinates.
        RectF handRect = clockHand.effectTypeIsVoIP;

        for (int i = 0; i < textViews.size(); i++) {
            TextView textView = (TextView) textViews.get(i);
            if (textView != null) {
                textView.getDrawingRect(tempRect);
                // Shifts the drawing rect by the padding so it starts where the text is drawn,
                // then maps it into this view's coordinates.
                tempRect.offset(textView.getPaddingLeft(), textView.getPaddingTop());
                offsetDescendantRectToMyCoords(textView, tempRect);
                onScreenRect.set(tempRect);
                float handXIntersectPenRadius = handRect.centerX();
                float textToHandX = onScreenRect.left;
                // The gradient center is the hand's center relative to the label's padded top-left
                // corner: hand center (200, 100) and corner (180, 90) give (20, 10), with a radius
                // of half the hand width. CLAMP keeps the default color past the radius, and
                // non-overlapping labels get a null shader, clearing earlier shading.
                RadialGradient textShader = RectF.intersects(handRect, onScreenRect) ?
                        new RadialGradient(handXIntersectPenRadius - textToHandX, handRect.centerY() - onScreenRect.top, handRect.width() * 0.5f, gradientColors, gradientStops, Shader.TileMode.CLAMP) : null;
                textView.getPaint().setShader(textShader);
                // Redraws the label so the new shader takes effect.
                textView.invalidate();
            }
        }
    }

    @Override
    public final void findIgnoreUnknownProperties(float degrees, boolean fromUser) {
        // Changes of 0.001 degrees or less are ignored, avoiding redundant shader rebuilds;
        // fromUser does not affect the result.
        if (Math.abs(handRotation - degrees) > 0.001f) {
            handRotation = degrees;
            updateTextShaders();
        }
    }

    // Scales the clock down when the screen is smaller than the minimum picker size.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenHeight = displayMetrics.heightPixels;
        float screenWidth = displayMetrics.widthPixels;
        // A ratio above 1 means the screen is smaller than the minimum. Example: a minimum height
        // of 500 on a 400-pixel screen gives 1.25, and with a width ratio of 0.8 a clock size of
        // 256 shrinks to (int)(256 / 1.25) = 204.
        float heightScale = minScreenHeight / screenHeight;
        float widthScale = minScreenWidth / screenWidth;
        // Clamped to at least 1 so the clock never grows beyond clockSize.
        float maxScale = Math.max(Math.max(heightScale, widthScale), 1.0f);
        int size = (int) (clockSize / maxScale);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
        // Both dimensions use the same size, which is also passed to the superclass, keeping the
        // face square.
        setMeasuredDimension(size, size);
        super.onMeasure(measureSpec, measureSpec);
    }
}
