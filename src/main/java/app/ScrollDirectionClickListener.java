package app;

import android.view.View;

import com.pspdfkit.configuration.page.PageScrollDirection;

/** Selects its PageScrollDirection on the settings mode picker when its option is clicked. */
final class ScrollDirectionClickListener implements View.OnClickListener {
    private final SettingsModePickerView view;
    private final PageScrollDirection mode;

    ScrollDirectionClickListener(SettingsModePickerView view, PageScrollDirection mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void onClick(View clicked) {
        view.selectScrollDirection(mode);
    }
}
