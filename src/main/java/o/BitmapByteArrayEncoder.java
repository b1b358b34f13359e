/*
 * Turns a decoded Bitmap resource into a byte-array resource for Glide by compressing the bitmap
 * into memory. The public constructor fixes JPEG at quality 100, and transcode reads the bitmap,
 * compresses it, then releases the input.
 */
package o;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapByteArrayEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final int quality;
    private final Bitmap.CompressFormat format;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(this.format, this.quality, byteArrayOutputStream);
        // The input is released only after compress has finished reading its pixels.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());

    }

    public BitmapByteArrayEncoder() {
        this(Bitmap.CompressFormat.JPEG);
    }

    private BitmapByteArrayEncoder(Bitmap.CompressFormat format) {
        this.format = format;
        this.quality = 100;
    }
}
