package app;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The settings picker's on/off switch (keep the screen awake). */
public class SettingsSwitch extends SwitchCompat {
    public SettingsSwitch(Context context) {
        super(context);
    }

    public SettingsSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
