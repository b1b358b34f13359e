/*
 * Text view that takes its line height from theme attributes when the theme's
 * textAppearanceLineHeightEnabled flag is true or unset. On construction it looks for a line
 * height on the view's own attributes and, only if none is found, in the text appearance those
 * attributes name; setTextAppearance repeats the appearance lookup for each newly set appearance.
 * Both paths use resolveLineHeight to try attribute ids in order, and applyLineHeightFromTheme
 * calls setLineHeight only for a found value.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialTextView extends AppCompatTextView {
    public MaterialTextView(Context context) {
        this(context, null);
    }

    public MaterialTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, (byte) 0);
    }

    private MaterialTextView(Context context, AttributeSet attrs, int defStyleAttr, byte b) {
        // The context is wrapped with the Material theme overlay before it reaches the superclass,
        // so the lookups below use getContext() rather than the unwrapped argument.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        Context context2 = getContext();
        if (MaterialAttributes.resolveBoolean(context2,
                com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true)) {
            int lineHeight;
            Resources.Theme theme = context2.getTheme();
            TypedArray textViewAttributes = theme.obtainStyledAttributes(attrs,
                    com.google.android.material.R.styleable.MaterialTextView, defStyleAttr, 0);
            // android:lineHeight is tried before the app lineHeight; for example, if the first is
            // absent and the second is 20px, the result is 20px.
            lineHeight = resolveLineHeight(context2, textViewAttributes,
                    com.google.android.material.R.styleable.MaterialTextView_android_lineHeight,
                    com.google.android.material.R.styleable.MaterialTextView_lineHeight);
            // Each TypedArray is recycled once its values are read, before the next one is
            // obtained.
            textViewAttributes.recycle();
            // -1 means neither line-height attribute is set on the view, so the named text
            // appearance is consulted instead.
            if (lineHeight == -1) {
                TypedArray textViewAttributes2 =
                        theme.obtainStyledAttributes(attrs,
                                com.google.android.material.R.styleable.MaterialTextView, defStyleAttr, 0);

                int textAppearance =
                        textViewAttributes2.getResourceId(
                                com.google.android.material.R.styleable.MaterialTextView_android_textAppearance, -1);
                textViewAttributes2.recycle();
                // -1 here means no text appearance was given, so the line height is left
                // unchanged.
                if (textAppearance != -1) {
                    applyLineHeightFromTheme(theme, textAppearance);
                }
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context,
                com.google.android.material.R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromTheme(context.getTheme(), resId);
        }
    }

    private void applyLineHeightFromTheme(Resources.Theme theme, int textAppearanceResId) {

        int lineHeight;
        TypedArray textViewAttributes =
                theme.obtainStyledAttributes(textAppearanceResId,
                        com.google.android.material.R.styleable.MaterialTextAppearance);
        lineHeight =
                resolveLineHeight(
                        getContext(),
                        textViewAttributes,
                        com.google.android.material.R.styleable.MaterialTextAppearance_android_lineHeight,
                        com.google.android.material.R.styleable.MaterialTextAppearance_lineHeight);
        textViewAttributes.recycle();

        // A negative result means the appearance sets no line height, so the current one is kept.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    // Returns the first non-negative dimension among the given attributes, or -1.
    private static int resolveLineHeight(Context context, TypedArray attributes, int... lineHeightAttributeResIds) {
        int lineHeight = -1;

        // -1 is the default, so an absent attribute leaves lineHeight negative and moves on to the
        // next id; with no ids the loop never runs.
        for (int i = 0; i < lineHeightAttributeResIds.length && lineHeight < 0; i++) {
            lineHeight = TintResolver.resolveDimensionPixelSize(
                    context, attributes, lineHeightAttributeResIds[i], -1);
        }
        return lineHeight;
    }
}
