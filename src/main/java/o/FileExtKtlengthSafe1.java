/*
 * Defines a component that exposes an output Surface and an int value, built by a nested Factory
 * whose create() can throw VideoFrameProcessingException.
 */
package o;

import android.view.Surface;

import androidx.media3.common.VideoFrameProcessingException;

public interface FileExtKtlengthSafe1 {

    interface Factory {

        public FileExtKtlengthSafe1 create() throws VideoFrameProcessingException;
    }

    int findIgnoreUnknownProperties();

    Surface getOutputSurface();
}
