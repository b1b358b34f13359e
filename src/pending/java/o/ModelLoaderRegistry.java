/*
 * Hands out model loaders per model class, building each list once through the wrapped factory and
 * keeping it in a map. Both lookups hold the registry's lock, so building, caching and factory
 * queries never interleave. Nothing here removes entries, so later calls for a class return the
 * same unmodifiable list.
 */
package o;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ModelLoaderRegistry {
    public final MultiModelLoaderFactory multiFactory;
    public final CacheHolder cache;

    private ModelLoaderRegistry(MultiModelLoaderFactory multiFactory) {
        this.cache = new CacheHolder();
        this.multiFactory = multiFactory;
    }

    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> pool) {
        this(new MultiModelLoaderFactory(pool));
    }

    public final List<Class<?>> getFactories(Class<?> clz) {
        List<Class<?>> list;
        synchronized (this) {
            list = this.multiFactory.getFactories(clz);
        }
        return list;
    }

    public final <A> List<ModelLoader<A, ?>> getModelLoaders(Class<A> clz) {
        List<ModelLoader<A, ?>> loaders;
        synchronized (this) {
            // A missing entry, or one whose list is null, leads to a fresh build.
            CacheHolder.CachedLoaders cachedLoaders = this.cache.cache.get(clz);
            if (cachedLoaders == null) {
                loaders = null;
            } else {
                loaders = (List<ModelLoader<A, ?>>) cachedLoaders.loaders;
            }
            if (loaders == null) {
                // The list is wrapped as unmodifiable before caching because every later caller
                // for this class receives that same instance.
                loaders = Collections.unmodifiableList(this.multiFactory.build(clz));
                if (this.cache.cache.put(clz, new CacheHolder.CachedLoaders<A>(loaders)) != null) {
                    throw new IllegalStateException("Already cached loaders for model: " + clz);
                }
            }
        }
        return loaders;
    }

    public static final class CacheHolder {
        /**
         * Keyed by model class; the registry reads and writes it only under its own lock, since
         * HashMap is not synchronized.
         */
        public final Map<Class<?>, CachedLoaders<?>> cache = new HashMap();

        CacheHolder() {
        }

        static final class CachedLoaders<Model> {
            final List<ModelLoader<Model, ?>> loaders;

            public CachedLoaders(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
