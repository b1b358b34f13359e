package o;

import android.view.View;

/** Opens the link a view's text holds. */
public interface LinkOpener {
    void onViewTextChanged(View view, String text);
}
