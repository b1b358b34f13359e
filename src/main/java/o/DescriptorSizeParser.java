/*
 * Reads the image orientation from a file descriptor with one Glide header parser, buffering the
 * descriptor's stream with pooled byte arrays. The descriptor is rewound before the stream is
 * opened and again in finally, so the next parser in a list starts from the beginning even if this
 * one threw. A failure while closing the stream is ignored.
 */
package o;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DescriptorSizeParser implements ImageHeaderUtils.ParserIntCallback {

    private ParcelFileDescriptorRewinder rewinder;
    private ArrayPool orientation;

    public DescriptorSizeParser(ParcelFileDescriptorRewinder rewinder, ArrayPool orientation) {
        this.rewinder = rewinder;
        this.orientation = orientation;
    }

    @Override
    public final int parseInt(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.orientation);
            return parser.getOrientation(is, this.orientation);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException unused) {
                }
            }
            this.rewinder.rewindAndGet();
        }
    }
}
