package app;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements DataLoader {
    private final AssetManager assetManager;
    /**
     * Decides which data type the fetchers produce: file descriptors or streams.
     */
    private final FetcherFactory<Data> fetcherFactory;

    public interface FetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
    }

    public static final class FileDescriptorFactory implements LoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        private final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataLoader<Uri, ParcelFileDescriptor> build(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
            return new FileDescriptorAssetFetcher(assetManager, path);
        }
    }

    public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public final boolean canHandle(Object obj) {
        Uri uri = (Uri) obj;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final DataLoader.LoadResult buildLoadResult(Object obj, int width, int height, LoadOptions options) {
        Uri uri = (Uri) obj;
        // Strip the "file:///android_asset/" prefix.
        String path = uri.toString().substring(22);
        return new DataLoader.LoadResult<>(new UriKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, path));
    }

    public static final class StreamFactory implements LoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
        private final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public final DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public final DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
            return new StreamAssetFetcher(assetManager, path);
        }
    }
}
