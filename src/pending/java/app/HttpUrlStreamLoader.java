/*
 * Model loader that turns an ImageUrl into a load result backed by an HttpStreamFetcher. Equal
 * urls can be collapsed to one instance through a UrlCache shared by the loaders of one
 * LoaderFactory. The fetch timeout comes from the request options, or the setting's default when
 * the options lack it.
 */
package app;

import java.io.InputStream;

public final class HttpUrlStreamLoader implements ModelDataLoader {
    /**
     * Option key for the fetch timeout, with 2500 as the value used when the options do not set
     * it.
     */
    private static LoadSetting<Integer> timeoutSetting = LoadSetting.withDefault("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final UrlCache<ImageUrl, ImageUrl> urlCache;

    public static final class LoaderFactory implements ModelDataLoaderFactory<ImageUrl, InputStream> {
        /**
         * One cache per factory, shared by every loader that build creates.
         */
        private final UrlCache<ImageUrl, ImageUrl> urlCache = new UrlCache<>(500L);

        @Override
        public final ModelDataLoader<ImageUrl, InputStream> build(LoaderRegistry registry) {
            return new HttpUrlStreamLoader(this.urlCache);
        }
    }

    @Override
    public final boolean handles(Object model) {
        return true;
    }

    @Override
    public final ModelDataLoader.LoadResult buildLoadResult(Object model, int width, int height, LoadOptions options) {
        ImageUrl url = (ImageUrl) model;
        UrlCache<ImageUrl, ImageUrl> cache = this.urlCache;
        if (cache != null) {
            ImageUrl cachedUrl = cache.lookup(url);
            // On a miss, the url itself is stored under a key with 0, 0 for the two int parts; on
            // a hit, the cached instance replaces the argument.
            if (cachedUrl == null) {
                cache.entries.put(UrlCache.Key.of(url, 0, 0), url);
            } else {
                url = cachedUrl;
            }
        }
        LoadSetting<Integer> timeout = timeoutSetting;
        // The timeout is read from the options only when the key is present, otherwise the default
        // is used.
        return new ModelDataLoader.LoadResult<>(url, new HttpStreamFetcher(url, ((Integer) (options.values.containsKey(timeout) ? options.values.get(timeout) : timeout.defaultValue)).intValue()));
    }

    public HttpUrlStreamLoader() {
        // Without a cache, buildLoadResult passes each url through unchanged.
        this(null);
    }

    public HttpUrlStreamLoader(UrlCache<ImageUrl, ImageUrl> urlCache) {
        this.urlCache = urlCache;
    }
}
