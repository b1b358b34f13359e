/*
 * Polls a monitored audio stream and notifies the monitor's listener only when its volume or mute
 * state differs from the last values seen.
 */
package app;

import android.media.AudioManager;

public final class VolumeCheckTask implements Runnable {
    public final VolumeMonitor monitor;

    public VolumeCheckTask(VolumeMonitor monitor) {
        this.monitor = monitor;
    }

    public final void run() {
        boolean muted;
        VolumeMonitor monitor = this.monitor;
        int volume = VolumeMonitor.getStreamVolume(monitor.audioManager, monitor.streamType);
        AudioManager audioManager = monitor.audioManager;
        int streamType = monitor.streamType;
        boolean fallback = false;
        // Mute state is read from the monitored stream
        if (Platform.sdkInt >= 23) {
            muted = audioManager.isStreamMute(streamType);
        } else {
            // Before API 23, a stream counts as muted exactly when its volume reads 0.
            if (VolumeMonitor.getStreamVolume(audioManager, streamType) == 0) {
                muted = true;
            } else {
                muted = fallback;
            }
        }
        if (!(monitor.lastVolume == volume && monitor.lastMuted == muted)) {
            // Last values update before notifying: going from 5 unmuted to 0 muted fires once, and
            // repeated readings of 0 stay silent.
            monitor.lastVolume = volume;
            monitor.lastMuted = muted;
            monitor.listener.onVolumeChanged(volume, muted);
        }
    }
}
