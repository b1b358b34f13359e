package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** One option of the settings mode picker: an icon that shows the option and its activated state. */
public class SettingsOptionView extends LinearLayout {
    public ImageView iconView;

    public SettingsOptionView(Context context) {
        this(context, null);
    }

    public SettingsOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }
}
