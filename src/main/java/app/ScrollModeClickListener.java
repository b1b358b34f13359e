package app;

import android.view.View;

import com.pspdfkit.configuration.page.PageScrollMode;

/** Selects its PageScrollMode on the settings mode picker when its option is clicked. */
final class ScrollModeClickListener implements View.OnClickListener {
    private final SettingsModePickerView view;
    private final PageScrollMode mode;

    ScrollModeClickListener(SettingsModePickerView view, PageScrollMode mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View clicked) {
        view.selectScrollMode(mode);
    }
}
