/*
 * Lets Glide load images embedded as base64 data URLs. The loader claims any model whose toString
 * begins with "data:image", keys the load on the model itself and hands the string to a fetcher.
 * The fetcher runs a DataParser synchronously in loadData, reports success or failure to the
 * callback, and closes the parsed result in cleanup. Factory supplies the parser that turns the
 * URL into an InputStream over the decoded bytes, and each loader it builds shares that parser.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.util.Base64;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DataUrlLoader<Model, Data>  implements
        ModelLoader<Model, Data> {

    /**
     * Converts the URL string to Data and later closes it; shared by every fetcher this loader
     * creates.
     */
    private final DataUrlLoader.DataParser<Data> parser;

    public DataUrlLoader(DataUrlLoader.DataParser<Data> parser) {
        this.parser = parser;
    }

    @Override
    public final ModelLoader.LoadData<Data> buildLoadData(Model model, int i, int i2,
                                                          Options options) {
        // The cache key depends only on the model, not on the requested size or the options.
        ObjectKey objectKey = new ObjectKey(model);
        return new ModelLoader.LoadData<>(objectKey, new DataUrlLoader.DataUrlFetcher<>(
                model.toString(), this.parser));
    }

    @Override
    public final boolean handles(Model model) {
        // Only a prefix check: a string that passes but is not base64 or lacks a comma still fails
        // later, in parse.
        return model.toString().startsWith("data:image");
    }

    public static final class Factory<Model> implements ModelLoaderFactory<Model,
            InputStream> {
        /**
         * Nothing to release, since the factory holds only a parser without state.
         */
        @Override
        public final void teardown() {
        }


        private final DataUrlLoader.DataParser<InputStream> parser;

        public Factory() {
            this.parser =
                    new DataUrlLoader.DataParser<InputStream>() {
                        @Override
                        public final void close(InputStream inputStream) throws IOException {
                            inputStream.close();
                        }

                        @Override
                        public final Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }

                        @Override
                        public final InputStream parse(String str) throws IllegalArgumentException {
                            // For example "data:image/png;base64,<payload>" passes all three
                            // checks: the prefix matches, there is a comma, and the header before
                            // it ends in ";base64".
                            if (!str.startsWith("data:image")) {
                                throw new IllegalArgumentException(
                                        "Not a valid image data URL.");
                            }
                            // The first comma splits the header from the payload.
                            int indexOf = str.indexOf(',');
                            if (indexOf == -1) {
                                throw new IllegalArgumentException("Missing comma in data URL.");
                            }
                            if (!str.substring(0, indexOf).endsWith(";base64")) {
                                throw new IllegalArgumentException("Not a base64 image data URL.");
                            }
                            // Flag 0 is Base64.DEFAULT; decode throws IllegalArgumentException on
                            // bad padding, which loadData reports through onLoadFailed.
                            byte[] decode = Base64.decode(str.substring(indexOf + 1), 0);
                            // The stream reads from the whole decoded array held in memory.
                            return new ByteArrayInputStream(decode);
                        }
                    };
        }

        @Override
        public final ModelLoader<Model, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Every loader built here shares the same parser instance.
            return new DataUrlLoader<>(this.parser);
        }
    }


    static final class DataUrlFetcher<Data> implements DataFetcher<Data> {

        private final String url;
        private final DataParser<Data> parser;
        /**
         * Set only after a successful parse, so cleanup closes nothing when parsing failed.
         */
        private Data data;

        DataUrlFetcher(String str, DataParser<Data> dataParser) {
            this.url = str;
            this.parser = dataParser;
        }

        @Override
        public final void loadData(Priority priority,
                                   DataCallback<? super Data> dataCallback) {
            // Parsing runs on the calling thread; only IllegalArgumentException is turned into a
            // load failure.
            try {
                Data parse = this.parser.parse(this.url);
                this.data = parse;
                dataCallback.onDataReady(parse);
            } catch (IllegalArgumentException e) {
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public final void cleanup() {
            if (this.data == null) {
                return;
            }
            // Close errors are ignored because the data is being discarded anyway.
            try {
                this.parser.close(this.data);
            } catch (IOException ignored) {
            }
        }

        /**
         * Nothing to cancel, since loadData completes before it returns.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final Class<Data> getDataClass() {
            return this.parser.getDataClass();
        }

        @Override
        public final DataSource getDataSource() {
            // LOCAL, because the bytes come from the model string rather than the network.
            return DataSource.LOCAL;
        }
    }

    /**
     * Strategy that turns the URL into Data, names the Data class and closes a result once done.
     */
    public interface DataParser<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data parse(String str) throws IllegalArgumentException;
    }
}
