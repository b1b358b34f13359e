/*
 * Runs a deferred step for a camera in its REOPENING state. Nothing happens when the properties'
 * ProtoBufTypeBuilder flag is set. Otherwise the camera must be REOPENING, and the result of
 * native_onBookmarkMouseUpEvent() on the enclosing object chooses between calling
 * effectTypeIsVoIP(true) and toViewConnectivity(true) on the camera.
 */
package o;

import androidx.camera.camera2.internal.Camera2CameraImpl;

public final class setIndicatorInset implements Runnable {
    public final Camera2CameraImpl.ProtoBufTypeBuilder.findIgnoreUnknownProperties properties;

    public setIndicatorInset(Camera2CameraImpl.ProtoBufTypeBuilder.findIgnoreUnknownProperties properties) {
        this.properties = properties;
    }

    @Override
    public final void run() {
        Camera2CameraImpl.ProtoBufTypeBuilder.findIgnoreUnknownProperties current = this.properties;
        if (!current.ProtoBufTypeBuilder) {
            if (current.this$1.this$0.toViewConnectivity == Camera2CameraImpl.InternalState.REOPENING) {
                Camera2CameraImpl.ProtoBufTypeBuilder.findIgnoreUnknownProperties latest = this.properties;
                if (latest.this$1.native_onBookmarkMouseUpEvent()) {
                    this.properties.this$1.this$0.effectTypeIsVoIP(true);
                    return;
                } else {
                    this.properties.this$1.this$0.toViewConnectivity(true);
                    return;
                }
            }
            // Any other camera state is an error and throws with no message.
            throw new IllegalStateException((String) null);
        }
    }
}
