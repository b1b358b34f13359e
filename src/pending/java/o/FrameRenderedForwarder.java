package o;

import android.media.MediaCodec;

public final class FrameRenderedForwarder implements MediaCodec.OnFrameRenderedListener {
  public final MediaCodecWrapper target;
  public final CodecAdapter.FrameRenderedListener listener;

  public FrameRenderedForwarder(
      MediaCodecWrapper target, CodecAdapter.FrameRenderedListener listener) {
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
    listener.onFrameRendered(target, presentationTimeUs, nanoTime);
  }
}
