/*
 * A Glide model loader that reads any File fully into a ByteBuffer. Factory.build returns a new
 * loader. buildLoadData keys each request by the File and pairs the key with a ByteBufferFetcher.
 * When Glide calls loadData, the fetcher reads the file and reports the data source as LOCAL.
 */
package o;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {
  @Override
  public final boolean handles(File model) {
    // Accepts every File without checking it, so a missing or unreadable file only shows up as a
    // load failure in the fetcher.
    return true;
  }

  @Override
  public final LoadData<ByteBuffer> buildLoadData(File model, int width, int height,
                                                  Options options) {
    // The cache key depends only on the File, so width, height and options never change it.
    return new LoadData<>(new ObjectKey(model), new ByteBufferFetcher(model));
  }

  static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
    private final File file;

    ByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public final void loadData(Priority priority,
                               DataCallback<? super ByteBuffer> callback) {
      try {
        // The whole read happens inside loadData, so the callback fires before this method
        // returns.
        callback.onDataReady(ByteBufferUtil.fromFile(file));
      } catch (IOException e) {
        // An IOException goes to onLoadFailed rather than propagating, so a read error ends as a
        // failed load, not a thrown exception.
        callback.onLoadFailed(e);
      }
    }

    @Override
    public final void cleanup() {
      // Do nothing.
    }

    @Override
    public final void cancel() {
      // Do nothing.
    }

    @Override
    public final Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public final DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  public static final class Factory implements ModelLoaderFactory<File, ByteBuffer> {
      @Override
      public final void teardown() {
      }

    @Override
    public final ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new FileByteBufferLoader();
    }
  }
}
