/*
 * Holds, per renderer, a configuration and a track selection, together with the Tracks and a tag
 * object.
 */
package o;

import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

public final class FramerateBitrateAdjuster {
    public final RendererConfiguration[] firstItems;
    public final ExoTrackSelection[] secondItems;
    public final Tracks natural;
    public final Object tag;
    public final int count;
    
    public FramerateBitrateAdjuster(final RendererConfiguration[] first, final ExoTrackSelection[] second, final Tracks natural, final Object tag) {
        this.firstItems = first;
        // Only this array is cloned, so later writes to the caller's selection array do not reach
        // here; the configuration array is shared.
        this.secondItems = (ExoTrackSelection[])second.clone();
        this.natural = natural;
        this.tag = tag;
        // count follows the configuration array, and matchesAt indexes both arrays, so indexes
        // must fit in each.
        this.count = this.firstItems.length;
    }
    
    // True when both entries at the given index equal those of the other instance.
    public final boolean matchesAt(final FramerateBitrateAdjuster framerateBitrateAdjuster, final int index) {
        // Util.areEqual counts two nulls as equal, so two empty slots match.
        return framerateBitrateAdjuster != null && Util.areEqual(this.firstItems[index], framerateBitrateAdjuster.firstItems[index]) && Util.areEqual(this.secondItems[index], framerateBitrateAdjuster.secondItems[index]);
    }
}
