package o;

import java.io.File;

/**
 * Writes the held data to a file through its encoder. The encoder's success flag is passed back
 * unchanged.
 */
public final class FileDataWriter<DataType> implements FileCache.Writer {
    private final DataEncoder<DataType> encoder;
    private final DataType data;
    private final EncodeOptions options;

    public FileDataWriter(DataEncoder<DataType> encoder, DataType data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public final boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
