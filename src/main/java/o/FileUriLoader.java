/*
 * Turns a string model (a file path or a URI string) into a Uri and hands loading to a wrapped Uri
 * loader for the same data type. Strings that yield no Uri, or whose Uri the wrapped loader
 * rejects, produce null load data. The nested factories build one instance each for
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream data by asking the
 * MultiModelLoaderFactory for the matching Uri loader.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class FileUriLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(final String str, final int i, final int i2, final Options options) {
        Uri uri;
        if (TextUtils.isEmpty(str)) {
            uri = null;
        } else if (str.charAt(0) == '/') {
            uri = Uri.fromFile(new File(str));
        } else {
            uri = Uri.parse(str);
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(str));
            }
        }
        // Null here tells the caller this loader cannot serve the model.
        if (uri == null || !this.uriLoader.handles(uri)) {
            return null;
        }
        return this.uriLoader.buildLoadData(uri, i, i2, options);
    }

    @Override
    public final boolean handles(final String str) {
        // Accepts every string because the real check happens in buildLoadData, which returns null
        // for strings it cannot use.
        return true;
    }

    public FileUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public final void teardown() {
        }

        @Override
        public final ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // The factory holds no resources, so teardown has nothing to release.
            return new FileUriLoader<>(multiModelLoaderFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public final void teardown() {
        }

        @Override
        public final ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new FileUriLoader<>(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class StreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override
        public final void teardown() {
        }

        @Override
        public final ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new FileUriLoader<>(multiModelLoaderFactory.build(Uri.class, InputStream.class));
        }
    }
}
