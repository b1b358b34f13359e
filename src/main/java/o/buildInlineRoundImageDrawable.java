package o;

import android.os.Bundle;

/** A value kept in a Bundle, and what makes it back from one (a mangled name of the first commit's). */
public interface buildInlineRoundImageDrawable {
    /** Makes a value from a Bundle. */
    interface native_onBookmarkMouseUpEvent {
        buildInlineRoundImageDrawable fromBundle(Bundle bundle);
    }
}
