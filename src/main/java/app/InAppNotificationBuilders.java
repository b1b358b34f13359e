/*
 * Holds two nested interfaces: a chainable Builder for in-app notifications, in which each
 * configuring method returns a Builder, and an empty Marker interface.
 */
package app;

import android.graphics.Bitmap;

import com.prirero.android.notification.inapp.InAppAction;
import com.prirero.android.notification.inapp.data.InAppNotificationStyle;

public interface InAppNotificationBuilders {

    public interface Builder {
        Builder build(Bitmap bitmap, InAppNotificationStyle inAppNotificationStyle);

        Builder withAction(InAppAction inAppAction);

        Builder withDelay(long delay);

        void reset();
    }

    public interface Marker {
    }
}
