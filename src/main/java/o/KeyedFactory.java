/*
 * Declares a single method that produces a KeyedResult from a Glide MultiModelLoaderFactory.
 */
package o;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface KeyedFactory<T,Y> {
    KeyedResult<T,Y> ProtoBufTypeBuilder(MultiModelLoaderFactory p0);
}
