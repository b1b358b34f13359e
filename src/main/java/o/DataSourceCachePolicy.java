/*
 * Glide caching policies decide, from a DataSource and an EncodeStrategy, whether fetched data may
 * be cached, whether original or transformed resources may be cached, and whether data counts as
 * remote. Three public constants hold distinct rule sets. The static block builds two more
 * anonymous policies and discards them. No policy keeps state, so each answer depends only on its
 * arguments.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;

public abstract class DataSourceCachePolicy {
    static {
        // Policies that are built but never stored.
        new DataSourceCachePolicy() {
            @Override
            public final boolean isDataFromRemote(DataSource dataSource) {
                // This policy treats data as remote only when the source is REMOTE.
                return dataSource == DataSource.REMOTE;
            }

            @Override
            public final boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
                // Any source except RESOURCE_DISK_CACHE and MEMORY_CACHE is cacheable here;
                // allowDataCache and the encode strategy are ignored.
                return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            }

            @Override
            public final boolean canCacheOriginal() {
                return true;
            }

            @Override
            public final boolean canCacheTransformed() {
                return true;
            }
        };
        // This policy caches data under the same rule as the one above, but it never reports data
        // as remote and refuses transformed resources.
        new DataSourceCachePolicy() {
            @Override
            public final boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
                return dataSource != DataSource.RESOURCE_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            }

            @Override
            public final boolean isDataFromRemote(DataSource dataSource) {
                return false;
            }

            @Override
            public final boolean canCacheOriginal() {
                return true;
            }

            @Override
            public final boolean canCacheTransformed() {
                return false;
            }
        };
    }

    /**
     * NEVER returns false from every method, whatever the arguments.
     */
    public static final DataSourceCachePolicy NEVER = new DataSourceCachePolicy() {
        @Override
        public final boolean canCacheOriginal() {
            return false;
        }

        @Override
        public final boolean canCacheTransformed() {
            return false;
        }

        @Override
        public final boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public final boolean isDataFromRemote(DataSource dataSource) {
            return false;
        }
    };
    public static final DataSourceCachePolicy REMOTE_ONLY = new DataSourceCachePolicy() {
        @Override
        public final boolean canCacheOriginal() {
            return true;
        }

        @Override
        public final boolean canCacheTransformed() {
            return true;
        }

        @Override
        public final boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            // Only LOCAL, or DATA_DISK_CACHE with allowDataCache true, passes this test; the
            // strategy must then be TRANSFORMED. Examples: (true, DATA_DISK_CACHE, TRANSFORMED)
            // gives true, (false, DATA_DISK_CACHE, TRANSFORMED) gives false, (true, LOCAL, SOURCE)
            // gives false, and REMOTE always gives false.
            if (!(allowDataCache && dataSource == DataSource.DATA_DISK_CACHE) && dataSource != DataSource.LOCAL) {
                return false;
            }
            return encodeStrategy == EncodeStrategy.TRANSFORMED;
        }

        @Override
        public final boolean isDataFromRemote(DataSource dataSource) {
            return dataSource == DataSource.REMOTE;
        }
    };
    /**
     * RESOURCE_ONLY never caches data or the original resource, but it allows transformed
     * resources.
     */
    public static final DataSourceCachePolicy RESOURCE_ONLY = new DataSourceCachePolicy() {
        @Override
        public final boolean canCacheOriginal() {
            return false;
        }

        @Override
        public final boolean canCacheTransformed() {
            return true;
        }

        @Override
        public final boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy) {
            return false;
        }

        @Override
        public final boolean isDataFromRemote(DataSource dataSource) {
            // Any source other than DATA_DISK_CACHE and MEMORY_CACHE counts as remote, including
            // LOCAL and RESOURCE_DISK_CACHE.
            return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
        }
    };

    public abstract boolean canCacheOriginal();

    public abstract boolean canCacheTransformed();

    public abstract boolean isCacheable(boolean allowDataCache, DataSource dataSource, EncodeStrategy encodeStrategy);

    public abstract boolean isDataFromRemote(DataSource dataSource);
}
