/*
 * Builds a Single that produces a Bitmap from an image Uri through ImageUriCallable. The work runs
 * on a scheduler taken from a shared provider.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.ImageUriCallable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleSubscribeOn;

public final class ImageUriLoader {
    public static Single<Bitmap> loadBitmap(Context context, Uri imageUri) {
        com.pspdfkit.internal.ik.a(context, "context");
        com.pspdfkit.internal.ik.a(imageUri, "imageUri");
        Single loadBitmapSingle = Single.fromCallable(new ImageUriCallable(context, imageUri));
        Scheduler scheduler = ((com.pspdfkit.internal.t) com.pspdfkit.internal.uf.u()).b(10);
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Nothing runs at this point; on subscription, SingleSubscribeOn subscribes to the
        // callable on the given scheduler.
        return new SingleSubscribeOn<>(loadBitmapSingle, scheduler);
    }
}
