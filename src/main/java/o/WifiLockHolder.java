/*
 * Holds the system WifiManager, obtained through the application context, alongside a Wi-Fi lock
 * and its held and requested flags.
 */
package o;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiLockHolder {
    WifiManager.WifiLock wifiLock;
    boolean isHeld;
    boolean isRequested;
    final WifiManager wifiManager;

    public WifiLockHolder(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }
}
