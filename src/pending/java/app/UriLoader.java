/*
 * Builds load data for Uris whose scheme is file, android.resource or content. Each nested factory
 * acts as both the loader factory and the fetcher factory: create wraps the factory in a
 * UriLoader. buildLoadData then keys the request by the Uri and asks that factory for a fetcher
 * yielding a ParcelFileDescriptor, an AssetFileDescriptor or an InputStream.
 */
package app;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements Loader {
    /**
     * The set is unmodifiable, so the accepted schemes are fixed. A Uri with a null scheme is not
     * contained and is rejected by handles.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    private final FetcherFactory<Data> fetcherFactory;

    public static final class FileDescriptorFactory implements LoaderFactory<Uri, ParcelFileDescriptor>, FetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public FileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final Fetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
            return new FileDescriptorFetcher(this.contentResolver, uri);
        }

        /**
         * The registry is not used; the loader needs nothing but this factory.
         */
        @Override
        public final Loader<Uri, ParcelFileDescriptor> create(LoaderRegistry registry) {
            return new UriLoader<>(this);
        }
    }

    public static final class AssetFileDescriptorFactory implements LoaderFactory<Uri, AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {
        private final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final Fetcher<AssetFileDescriptor> createFetcher(Uri uri) {
            return new AssetFileDescriptorFetcher(this.contentResolver, uri);
        }

        @Override
        public final Loader<Uri, AssetFileDescriptor> create(LoaderRegistry registry) {
            return new UriLoader<>(this);
        }
    }

    public UriLoader(FetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public final boolean handles(Object obj) {
        return SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override
    public final Loader.LoadData buildLoadData(Object obj, int i, int i2, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        // The key wraps only the Uri. The width, height and options arguments play no part in the
        // key or the fetcher.
        return new Loader.LoadData<>(new SourceKey(uri), this.fetcherFactory.createFetcher(uri));
    }

    public static final class StreamFactory implements LoaderFactory<Uri, InputStream>, FetcherFactory<InputStream> {
        private final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public final Fetcher<InputStream> createFetcher(Uri uri) {
            return new StreamFetcher(this.contentResolver, uri);
        }

        @Override
        public final Loader<Uri, InputStream> create(LoaderRegistry registry) {
            return new UriLoader<>(this);
        }
    }

    public interface FetcherFactory<Data> {
        Fetcher<Data> createFetcher(Uri uri);
    }
}
