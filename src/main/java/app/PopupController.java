package app;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * A popup window shown over a host fragment's view (PopupPositioner moves it).
 */
public class PopupController {
    public PopupWindow popupWindow;
    public Fragment host;
}
