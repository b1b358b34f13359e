/*
 * Decides from two capability sets whether camera DeferrableSurface objects should be
 * force-closed. The second set is checked for Searching and the first for Client and Dynamic, and
 * any match enables forceClose. forceClose calls findIgnoreUnknownProperties on each surface and
 * then logs a warning.
 */
package o;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.Iterator;
import java.util.List;

public class DeferrableSurfaceCloser {
    private final boolean hasDynamic;
    private final boolean hasClient;
    private final boolean hasSearching;

    /**
     * The flags are computed once here, so later changes to either Capabilities object do not
     * affect them.
     */
    public DeferrableSurfaceCloser(Capabilities capabilities, Capabilities capabilities2) {
        this.hasSearching = capabilities2.has(Searching.class);
        this.hasClient = capabilities.has(Client.class);
        this.hasDynamic = capabilities.has(Dynamic.class);
    }

    public boolean hasAny() {
        return this.hasSearching || this.hasClient || this.hasDynamic;
    }

    public void forceClose(List<DeferrableSurface> list) {
        // No flag set or a null list returns before the log line; an empty list still logs the
        // warning.
        if (!hasAny() || list == null) {
            return;
        }
        Iterator<DeferrableSurface> it = list.iterator();
        while (it.hasNext()) {
            it.next().findIgnoreUnknownProperties();
        }
        Logger.w("ForceCloseDeferrableSurface", "deferrableSurface closed");
    }
}
