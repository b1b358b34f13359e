/*
 * Runnable that pairs an ads media source with an ads loader event listener, both fixed at
 * construction and exposed as public final fields.
 */
package o;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsLoader;

public final class AdsMediaSourceRunnable implements Runnable {
    public final AdsMediaSource mediaSource;

    public final AdsLoader.EventListener target;

    public AdsMediaSourceRunnable(final AdsMediaSource mediaSource, final AdsLoader.EventListener target) {
        this.mediaSource = mediaSource;
        this.target = target;
    }

    @Override
    public final void run() {}
}
