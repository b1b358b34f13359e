package app;

import android.view.View;

import com.pspdfkit.configuration.page.PageLayoutMode;

/** Selects its PageLayoutMode on the settings mode picker when its option is clicked. */
final class LayoutModeClickListener implements View.OnClickListener {
    private final SettingsModePickerView view;
    private final PageLayoutMode mode;

    LayoutModeClickListener(SettingsModePickerView view, PageLayoutMode mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View clicked) {
        view.selectLayoutMode(mode);
    }
}
