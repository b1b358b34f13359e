/*
 * Reads a tab's text, icon and layout resource from the TabItem styleable when constructed and
 * keeps them in final fields. The view adds no drawing or layout of its own.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.R;

public final class TabItemView extends View {
    public final Drawable icon;
    public final int layoutResId;
    public final CharSequence text;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArrayWrapper attributes = new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, R.styleable.TabItem));
        this.text = attributes.typedArray.getText(R.styleable.TabItem_android_text);
        this.icon = attributes.resolveDrawable(R.styleable.TabItem_android_icon);
        // Stays 0 when the layout attribute is absent.
        this.layoutResId = attributes.typedArray.getResourceId(R.styleable.TabItem_android_layout, 0);
        // Recycled only after all three values, including the resolved drawable, have been read.
        attributes.typedArray.recycle();
    }
}
