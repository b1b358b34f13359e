package app;

import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.ads.AdsLoader;

/**
 * Holds a media source and its listener; run() is a no-op, so scheduling this has no effect.
 */
public final class AdsLoaderRunnable implements Runnable {

    public final AdsMediaSource mediaSource;

    public final AdsLoader.EventListener listener;

    public AdsLoaderRunnable(AdsMediaSource adsMediaSource, AdsLoader.EventListener listener) {
        this.mediaSource = adsMediaSource;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Does nothing; the instance only holds the source and its listener.
    }
}
