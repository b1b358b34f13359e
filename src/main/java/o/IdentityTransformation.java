/*
 * Glide transformation that returns every resource untouched. It is shared as one stateless
 * instance that is cast to any type parameter.
 */
package o;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * One instance can serve every T because no method depends on the type; the unchecked cast in
     * getInstance relies on this.
     */
    private static final Transformation<?> INSTANCE = new IdentityTransformation<>();

    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation) INSTANCE;
    }

    private IdentityTransformation() {
    }

    // Returns the resource unchanged
    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so applying this transformation leaves disk cache keys
     * unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
