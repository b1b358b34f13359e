/*
 * Glide encoder that copies an InputStream into a file through a 64 KB buffer taken from the array
 * pool. It returns true only when the whole stream is written and the file closes without an
 * IOException.
 */
package o;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamFileWriter implements com.bumptech.glide.load.Encoder {
    private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool;

    public StreamFileWriter(com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) {
        this.pool = pool;
    }

    @Override
    public final boolean encode(Object data, File file, com.bumptech.glide.load.Options options) {
        // Data must be an InputStream; any other type throws ClassCastException out of encode.
        return writeStream((InputStream) data, file);
    }

    private boolean writeStream(InputStream is, File file) {
        // Copy through a buffer borrowed from the pool and hand it back afterwards.
        byte[] buffer = pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failed final flush is reported as false; the second
            // close in finally then has no further effect.
            os.close();
            success = true;
        } catch (IOException e) {
            // Do nothing.
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            // Runs in finally so the buffer returns to the pool even after a failure; the input
            // stream is not closed by this class.
            pool.put(buffer);
        }
        return success;
    }
}
