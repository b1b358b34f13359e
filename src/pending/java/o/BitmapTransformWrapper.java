/*
 * Applies a Bitmap transformation to the bitmap held in a resource's nested state and stores the
 * result back there; equality, hash and digest delegate to the wrapped transformation.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements asList__ajY_9A<native_scalePage> {
    private final asList__ajY_9A<Bitmap> wrapped;

    public BitmapTransformWrapper(asList__ajY_9A<Bitmap> transformation) {
        if (transformation == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.wrapped = transformation;
    }

    /**
     * Wraps the inner bitmap together with a value taken from the Glide instance for the context,
     * runs the wrapped transformation on it, stores the wrapped transformation and the output
     * bitmap through axo_, and returns the same resource object it was given rather than a new
     * one.
     */
    @Override
    public final KProperty2ImplGetter<native_scalePage> ProtoBufTypeBuilder(Context context, KProperty2ImplGetter<native_scalePage> resource, int outWidth, int outHeight) {
        var drawable = resource.native_onBookmarkMouseUpEvent();
        var pool = Glide.findIgnoreUnknownProperties(context).effectTypeIsVoIP_3;
        var bitmapResource = new UpdatableAnimationStateanimateToZero4(drawable.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties.native_onBookmarkMouseUpEvent, pool);
        var newBitmapResource = wrapped.ProtoBufTypeBuilder(context, bitmapResource, outWidth, outHeight);
        // ProtoBufTypeBuilder() is called on the temporary wrapper only when the transformation
        // returned a different resource, so an unchanged input is left untouched.
        if (!bitmapResource.equals(newBitmapResource)) {
            bitmapResource.ProtoBufTypeBuilder();
        }
        drawable.native_onBookmarkMouseUpEvent.findIgnoreUnknownProperties.axo_(wrapped, newBitmapResource.native_onBookmarkMouseUpEvent());
        return resource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BitmapTransformWrapper) {
            BitmapTransformWrapper bitmapTransformWrapper = (BitmapTransformWrapper) obj;
            return wrapped.equals(bitmapTransformWrapper.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public final void BuiltInFictitiousFunctionClassFactory(MessageDigest messageDigest) {
        wrapped.BuiltInFictitiousFunctionClassFactory(messageDigest);
    }

}
