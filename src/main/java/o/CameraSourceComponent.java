package o;

import android.content.Context;

/** A camera source built for a context with its options. */
public class CameraSourceComponent {
    public final Context context;
    public final CameraSourceOptions options;

    public CameraSourceComponent(Context context, CameraSourceOptions options) {
        this.context = context;
        this.options = options;
    }
}
