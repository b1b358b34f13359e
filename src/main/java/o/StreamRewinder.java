/*
 * Wraps an InputStream in a pooled buffered stream marked at its start, so the same data can be
 * read again from the beginning; the nested factory builds one per stream with a shared ArrayPool,
 * and cleanup returns the buffer.
 */
package o;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.DataRewinder;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Rewinder implementation for {@link InputStream}s.
 */
public final class StreamRewinder implements DataRewinder {
  /** Factory for producing {@link StreamRewinder}s from {@link InputStream}s. */
  public static final class Factory implements DataRewinder.Factory {
    private final ArrayPool pool;

    public Factory(ArrayPool byteArrayPool) {
      this.pool = byteArrayPool;
    }

    @Override
    public DataRewinder build(Object data) {
      return new StreamRewinder((InputStream) data, pool);
    }

    @Override
    public Class<InputStream> getDataClass() {
      return InputStream.class;
    }
  }

  private final RecyclableBufferedInputStream stream;

  public StreamRewinder(InputStream is, ArrayPool byteArrayPool) {
    stream = new RecyclableBufferedInputStream(is, byteArrayPool);
    // 5 MB mark limit
    stream.mark(5242880);
  }

  @Override
  public Object rewindAndGet() throws IOException {
    // Reset goes back to the constructor's mark, so each call restarts at the first byte while
    // reads stay within the mark limit.
    stream.reset();
    return stream;
  }

  @Override
  public void cleanup() {
    stream.release();
  }
}
