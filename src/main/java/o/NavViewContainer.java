package o;

import android.view.View;

/** A nav screen's view part that can show a message in its own view (its empty-state view). */
public interface NavViewContainer {
    Messages messages();

    /** The screen's message view; null when its layout has none. */
    final class Messages {
        public final View messageView;

        public Messages(View messageView) {
            this.messageView = messageView;
        }
    }
}
