package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class ImageUriLoader {
    /**
     * The decode task is subscribed on the scheduler returned by b(10), not on the caller's
     * thread.
     */
    public static SingleResult<Bitmap> loadBitmap(Context context, Uri imageUri) {
        com.pspdfkit.internal.ik.a(context, "context");
        com.pspdfkit.internal.ik.a(imageUri, "imageUri");
        SingleResult loadBitmapSingle = SingleResult.fromTask(new BitmapDecodeTask(context, imageUri));
        TaskScheduler scheduler = ((com.pspdfkit.internal.t) com.pspdfkit.internal.uf.u()).b(10);
        NullChecks.requireNonNull(scheduler, "scheduler is null");
        return new SingleSubscribeOn<>(loadBitmapSingle, scheduler);
    }
}
