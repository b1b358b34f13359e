package app;

import android.view.View;

import com.pspdfkit.configuration.theming.ThemeMode;

/** Selects its ThemeMode on the settings mode picker when its option is clicked. */
final class ThemeModeClickListener implements View.OnClickListener {
    private final SettingsModePickerView view;
    private final ThemeMode mode;

    ThemeModeClickListener(SettingsModePickerView view, ThemeMode mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View clicked) {
        view.selectThemeMode(mode);
    }
}
