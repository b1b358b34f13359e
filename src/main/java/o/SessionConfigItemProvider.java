/*
 * Contract for supplying a SessionItem, checking item membership, toggling enablement and reacting
 * when a size is configured.
 */
package o;

import android.util.Size;

import androidx.camera.core.impl.SessionConfig;

interface SessionConfigItemProvider {
    SessionItem getItems();

    boolean containsItem(SessionItem sizeConfig);

    void setEnabled(boolean enabled);

    void onSizeConfigured(Size size, SessionConfig.Builder sessionConfig);
}
