/*
 * Resolves colors from theme attributes of a Context: a single color, a color state list, and a
 * color for the disabled state. Each lookup obtains a one-attribute TypedArray and recycles it in
 * a finally block. resolveDisabledColor prefers the disabled entry of a stateful list. Otherwise
 * it scales the plain color's alpha by the theme's disabled alpha, read into a TypedValue cached
 * per thread.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ThemeColorResolver {
    /**
     * Holds one TypedValue per thread, created on first use and reused afterwards, so threads
     * never share it.
     */
    private static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * State sets for ColorStateList lookups; resolveDisabledColor queries stateDisabled.
     */
    static final int[] stateDisabled = {-16842910};
    static final int[] stateFocused = {16842908};
    static final int[] statePressed = {16842919};
    static final int[] stateChecked = {16842912};
    static final int[] emptyStateSet = new int[0];
    private static final int[] attrValueHolder = new int[1];

    public static int resolveColor(Context context, int attr) {
        // Each call uses its own one-slot array, filled with the requested attribute
        // before the lookup.
        int[] attrs = new int[1];
        attrs[0] = attr;
        StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(null, attrs));
        try {
            // Index 0 is the only requested attribute. The result is 0 when the attribute resolves
            // to no color.
            return attributes.typedArray.getColor(0, 0);
        } finally {
            // Recycling in finally releases the array even if getColor throws, so it must not be
            // read after this.
            attributes.typedArray.recycle();
        }
    }

    public static ColorStateList resolveColorStateList(Context context, int attr) {
        int[] attrs = new int[1];
        attrs[0] = attr;
        StyledAttributes attributes = new StyledAttributes(context, context.obtainStyledAttributes(null, attrs));
        try {
            // Index 0 refers to the single attribute placed in attrs.
            return attributes.resolveColorStateList(0);
        } finally {
            attributes.typedArray.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, int attr) {
        ColorStateList colors = resolveColorStateList(context, attr);
        // A missing or non-stateful list has no separate disabled color, so one is computed.
        if (colors == null || !colors.isStateful()) {
            ThreadLocal<TypedValue> threadLocal = typedValueCache;
            TypedValue typedValue = threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            // android.R.attr.disabledAlpha
            context.getTheme().resolveAttribute(16842803, typedValue, true);
            // For a color with alpha 255 and a disabled alpha of 0.5, the new alpha is
            // Math.round(127.5) = 128.
            float disabledAlpha = typedValue.getFloat();
            int color = resolveColor(context, attr);
            return ColorHelper.withAlpha(color, Math.round(Color.alpha(color) * disabledAlpha));
        }
        // For a stateful list, returns the disabled entry, or the default color if no entry
        // matches.
        return colors.getColorForState(stateDisabled, colors.getDefaultColor());
    }

    public static void checkWindowActionBar(View view, Context context) {
        TypedArray array = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            array.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
        } finally {
            array.recycle();
        }
    }
}
