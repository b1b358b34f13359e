/*
 * Loader that turns an Integer resource id into an android.resource URI and passes that URI, with
 * the requested width, height and options, to a wrapped URI loader. Four nested factories each
 * build one and differ only in where the wrapped loader comes from. For ParcelFileDescriptor,
 * InputStream and AssetFileDescriptor they use multiFactory.build(Uri.class, type), and for Uri
 * they use OverridingUtil.native_onBookmarkMouseUpEvent(). An id that cannot be resolved produces
 * null rather than an exception.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public final class FilterableModelAdapterModelFilter<Data> implements FeedCommentComposableKtFeedComment3121 {
    private final FeedCommentComposableKtFeedComment3121<Uri, Data> dataFetcher;
    private final Resources resources;

    /**
     * Accepts every model unconditionally, so the Integer cast in effectTypeIsVoIP throws
     * ClassCastException for a model of any other type.
     */
    @Override
    public final boolean BuiltInFictitiousFunctionClassFactory(Object model) {
        return true;
    }

    @Override
    public final FeedCommentComposableKtFeedComment3121.effectTypeIsVoIP effectTypeIsVoIP(Object model, int width, int height, AsyncImageKtContentinlinedLayout1 options) {
        Integer resourceId = (Integer) model;
        // The URI is resolved again on every call; nothing is cached between calls.
        Uri uri = toResourceUri(resourceId);
        // A null URI short-circuits to null, so the wrapped loader is never called for an unknown
        // id.
        return uri == null ? null : this.dataFetcher.effectTypeIsVoIP(uri, width, height, options);
    }

    public FilterableModelAdapterModelFilter(Resources resources, FeedCommentComposableKtFeedComment3121<Uri, Data> uriLoader) {
        this.resources = resources;
        this.dataFetcher = uriLoader;
    }

    // Builds an android.resource:// URI for the resource id, or null if it does not exist
    private Uri toResourceUri(Integer resId) {
        try {
            return Uri.parse("android.resource://" + this.resources.getResourcePackageName(resId.intValue()) + '/' + this.resources.getResourceTypeName(resId.intValue()) + '/' + this.resources.getResourceEntryName(resId.intValue()));
        } catch (Resources.NotFoundException e) {
            // Each of the three lookups throws NotFoundException for an id missing from these
            // Resources, and catching it here turns any such failure into the null the caller
            // checks.
            return null;
        }
    }

    /**
     * Factory for the ParcelFileDescriptor variant; the Resources it holds is passed into every
     * loader it builds.
     */
    public static final class findIgnoreUnknownProperties implements TextFieldKeyInputprocess2<Integer, ParcelFileDescriptor> {
        private final Resources resources;

        public findIgnoreUnknownProperties(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final FeedCommentComposableKtFeedComment3121<Integer, ParcelFileDescriptor> ProtoBufTypeBuilder(MultiModelLoaderFactory multiFactory) {
            // The Uri-to-ParcelFileDescriptor loader comes from multiFactory, so the loaders
            // registered for that pair do the actual fetch.
            return new FilterableModelAdapterModelFilter<>(this.resources, multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Factory for the Uri variant; unlike the other three, it never uses multiFactory.
     */
    public static final class ProtoBufTypeBuilder implements TextFieldKeyInputprocess2<Integer, Uri> {
        private final Resources resources;

        public ProtoBufTypeBuilder(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final FeedCommentComposableKtFeedComment3121<Integer, Uri> ProtoBufTypeBuilder(MultiModelLoaderFactory multiFactory) {
            return new FilterableModelAdapterModelFilter<>(this.resources, OverridingUtil.native_onBookmarkMouseUpEvent());
        }
    }

    /**
     * Factory for the InputStream variant, with its delegate built by multiFactory.
     */
    public static final class native_onBookmarkMouseUpEvent implements TextFieldKeyInputprocess2<Integer, InputStream> {
        private final Resources resources;

        public native_onBookmarkMouseUpEvent(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final FeedCommentComposableKtFeedComment3121<Integer, InputStream> ProtoBufTypeBuilder(MultiModelLoaderFactory multiFactory) {
            return new FilterableModelAdapterModelFilter<>(this.resources, multiFactory.build(Uri.class, InputStream.class));
        }
    }

    /**
     * Factory for the AssetFileDescriptor variant, with its delegate built by multiFactory.
     */
    public static final class BuiltInFictitiousFunctionClassFactory implements TextFieldKeyInputprocess2<Integer, AssetFileDescriptor> {
        private final Resources resources;

        public BuiltInFictitiousFunctionClassFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public final FeedCommentComposableKtFeedComment3121<Integer, AssetFileDescriptor> ProtoBufTypeBuilder(MultiModelLoaderFactory multiFactory) {
            return new FilterableModelAdapterModelFilter<>(this.resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
