package app;

import android.os.Handler;

/**
 * A screen that shows a camera preview. Message 1 on its reschedule handler says the preview has
 * just been (re)opened, so the screen arms its frame callback on it again.
 */
public interface PreviewHost {
    Handler getReschedulePreviewHandler();
}
