/*
 * Defines one method that builds a camera video Encoder from an executor and a config, which may
 * throw InvalidConfigException.
 */
package o;

import androidx.camera.video.internal.encoder.InvalidConfigException;

import java.util.concurrent.Executor;

public interface EncoderFactory {
  androidx.camera.video.internal.encoder.Encoder createEncoder(Executor executor, androidx.camera.video.internal.encoder.EncoderConfig config) throws InvalidConfigException;
}
