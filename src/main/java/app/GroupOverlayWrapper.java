/*
 * Adapts a ViewGroup's overlay to ViewOverlayHost: attached views are added to the overlay and
 * detached ones removed, so they are drawn over the group without taking part in its layout.
 */
package app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class GroupOverlayWrapper implements ViewOverlayHost {
    private final ViewGroupOverlay overlay;

    GroupOverlayWrapper(ViewGroup viewGroup) {
        this.overlay = viewGroup.getOverlay();
    }

    @Override
    public void onViewAttached(View view) {
        this.overlay.add(view);
    }

    @Override
    public void onViewDetached(View view) {
        this.overlay.remove(view);
    }
}
