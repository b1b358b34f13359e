/*
 * Callback contract combining CameraX config, SessionConfig building, key index lookups, icon
 * setting and change notification.
 */
package o;

import androidx.camera.core.impl.SessionConfig;

public interface ModeChangeListener {

    interface Key {
    }

    void apply(androidx.camera.core.impl.Config config);

    SessionConfig build(Publisher publisher, Parser first, Parser second, Parser third);

    int getIndex(Key key);

    void reset();

    void setIcon(Icon icon);

    void onChanged();

    int findIndex(Key key);
}
