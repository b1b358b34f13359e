package app;

import android.widget.CompoundButton;

/** Passes the screen-awake switch's state to the settings mode picker. */
final class ScreenAwakeChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsModePickerView view;

    ScreenAwakeChangeListener(SettingsModePickerView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        view.selectScreenAwake(isChecked);
    }
}
