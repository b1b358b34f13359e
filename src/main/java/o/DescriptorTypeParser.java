/*
 * Asks one Glide header parser for the image type of a file descriptor's content, reading through
 * a buffered stream backed by pooled arrays. Rewinding before the read and again in finally leaves
 * the descriptor at its start for the next parser tried, whatever this one returned or threw;
 * close errors are swallowed.
 */
package o;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DescriptorTypeParser implements ImageHeaderUtils.ParserTypeCallback {

    private ParcelFileDescriptorRewinder rewinder;
    private ArrayPool orientation;

    public DescriptorTypeParser(ParcelFileDescriptorRewinder rewinder, ArrayPool orientation) {
        this.rewinder = rewinder;
        this.orientation = orientation;
    }

    @Override
    public final ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.orientation);
            return parser.getType(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            this.rewinder.rewindAndGet();
        }
    }
}
