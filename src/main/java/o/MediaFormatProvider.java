/*
 * Supplies a MediaFormat on demand, throwing InvalidConfigException when one cannot be built;
 * VALUE copies MediaConstants.DEFAULT_VALUE.
 */
package o;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.InvalidConfigException;

public interface MediaFormatProvider {
    public static final int VALUE = MediaConstants.DEFAULT_VALUE;

    public MediaFormat createMediaFormat() throws InvalidConfigException;
}
