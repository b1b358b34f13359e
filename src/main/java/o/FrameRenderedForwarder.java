/*
 * Adapts the platform MediaCodec frame-rendered callback to a media3 adapter listener. The
 * listener gets the stored adapter in place of the raw codec.
 */
package o;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
  public final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter target;
  public final androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener listener;

  public FrameRenderedForwarder(
      androidx.media3.exoplayer.mediacodec.MediaCodecAdapter target, androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.OnFrameRenderedListener listener) {
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    // The incoming codec is dropped, so the listener sees the adapter it registered with; both
    // timestamps pass through unchanged.
    listener.onFrameRendered(target, presentationTimeUs, nanoTime);
  }
}
