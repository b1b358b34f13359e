package o;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.concurrent.Executor;

public interface EncoderFactory {
  /**
   * Callers must handle InvalidConfigException when the config is rejected.
   */
  UniversalCaptureFragmentonCreateView11 createEncoder(Executor executor, enhancePossiblyFlexible config) throws InvalidConfigException;
}
