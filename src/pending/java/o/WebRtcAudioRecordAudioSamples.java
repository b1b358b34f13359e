/*
 * Supplies a bitmap transformation that hands each bitmap, its pool and the target size to
 * Mapper.centerCrop. Every instance equals every other, shares one constant hash code and feeds
 * the same fixed bytes to a MessageDigest, so instances are interchangeable wherever they are
 * compared.
 */
package o;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class WebRtcAudioRecordAudioSamples extends lambdaaddOnAnnotationCreationModeChangeListener56 {
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(WebRtcAudioRecordAudioSamples.ProtoBufTypeBuilder);

    @Override
    protected final Bitmap transform(floor pool, Bitmap bitmap, int width, int height) {
        return Mapper.centerCrop(pool, bitmap, width, height);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WebRtcAudioRecordAudioSamples;
    }

    @Override
    public final void BuiltInFictitiousFunctionClassFactory(MessageDigest messageDigest) {
        // The digest input is the same for all instances, matching equals and hashCode.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final int hashCode() {
        return -599754482;
    }
}
