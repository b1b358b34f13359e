/*
 * Glide model loader whose data is the model itself. buildLoadData keys each load with an
 * ObjectKey of the model and supplies a fetcher that hands the same model straight back to the
 * callback. handles accepts every model, and the factory's build returns the shared loader
 * singleton rather than a new instance.
 */
package o;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public final class IdentityLoader<Model> implements ModelLoader<Model, Model> {
    private static final IdentityLoader<?> INSTANCE = new IdentityLoader<>();

    @SuppressWarnings("unchecked")
    public static <T> IdentityLoader<T> getInstance() {
        // One instance serves every model type; the cast is unchecked because the loader keeps no
        // per-type state.
        return (IdentityLoader<T>) INSTANCE;
    }

    @Deprecated
    public IdentityLoader() { }

    @Override
    public final ModelLoader.LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new ModelFetcher<>(model));
    }

    @Override
    public final boolean handles(Model model) {
        return true;
    }

    public static final class IdentityFactory<Model> implements ModelLoaderFactory<Model, Model> {
        @Override
        public final void teardown() {
        }

        private static final IdentityFactory<?> INSTANCE = new IdentityFactory<>();

        @SuppressWarnings("unchecked")
        public static <T> IdentityFactory<T> getInstance() {
            return (IdentityFactory<T>) INSTANCE;
        }

        @Deprecated
        public IdentityFactory() { }

        @Override
        public final ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            return IdentityLoader.getInstance();
        }
    }

    static final class ModelFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        ModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public final void loadData(Priority priority, DataCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread, so cleanup and cancel have nothing to
            // release or stop.
            callback.onDataReady(model);
        }

        @Override
        public final void cleanup() {
            // Do nothing.
        }

        @Override
        public final void cancel() {
            // Do nothing.
        }

        @SuppressWarnings("unchecked")
        @Override
        public final Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass model yields the subclass; a null
            // model would throw NullPointerException here.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final DataSource getDataSource() {
            // Glide is told the data came from a local source.
            return DataSource.LOCAL;
        }
    }
}
