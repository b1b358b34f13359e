/*
 * Callable that passes its stored context and image Uri to library helpers when run. It returns
 * whatever the last helper produces, and any IOException from that call reaches the caller of
 * call.
 */
package app;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ImageUriCallable implements Callable {
    private Context context;
    private Uri imageUri;

    public ImageUriCallable(Context context, Uri imageUri) {
        super();
        this.context = context;
        this.imageUri = imageUri;
    }

    @Override
    public Object call() throws IOException {
        Context context = this.context;
        Uri imageUri = this.imageUri;
        com.pspdfkit.internal.ik.a(context, "context");
        com.pspdfkit.internal.ik.a(imageUri, "imageUri");
        return com.pspdfkit.internal.m4.a.a(context, imageUri);
    }
}
