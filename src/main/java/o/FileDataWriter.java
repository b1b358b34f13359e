/*
 * Glide disk-cache writer: when the cache hands it a target file, it encodes the stored data into
 * that file with the stored encoder and options, and returns the encoder's success flag.
 */
package o;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;
import java.io.File;

public final class FileDataWriter<DataType> implements DiskCache.Writer {
    private final Encoder<DataType> encoder;
    private final DataType data;
    private final Options options;

    public FileDataWriter(Encoder<DataType> encoder, DataType data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public final boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
