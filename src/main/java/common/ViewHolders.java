package common;

import android.view.View;

/** The view holders of the screens' views. */
public final class ViewHolders {

    private ViewHolders() {
    }

    /** Holds a screen's root view (navView); subclasses find their views below it. */
    public static class ViewHolder {
        public final View navView;

        public ViewHolder(View navView) {
            this.navView = navView;
        }
    }
}
