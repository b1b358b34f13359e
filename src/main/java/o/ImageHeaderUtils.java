/*
 * Finds an image's type or orientation by trying a list of Glide header parsers in order and
 * returning the first definite answer. The stream helpers mark the stream, wrap it in a callback
 * that resets after each parser, and pass that callback to the generic loops, which the descriptor
 * and buffer parsers can also use.
 */
package o;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ImageHeaderUtils {

    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        // A null stream gives UNKNOWN without consulting any parser.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Reset needs mark support, so streams without it are wrapped in a pooled buffered stream.
        final InputStream recyclableBufferedInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, arrayPool);
        // Lets every parser read up to 5 MB before the stream is reset
        recyclableBufferedInputStream.mark(5242880);
        return getImageTypeFromCallback(list, new ParserTypeCallback() {
            @Override
            public final ImageHeaderParser.ImageType parseType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(recyclableBufferedInputStream);
                } finally {
                    // Resetting in finally returns to the mark even when a parser throws, so the
                    // next parser starts at the first byte.
                    recyclableBufferedInputStream.reset();
                }
            }
        });
    }

    interface ParserTypeCallback {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser p0) throws IOException;
    }

    public static ImageHeaderParser.ImageType getImageTypeFromCallback(List<ImageHeaderParser> list, ParserTypeCallback parsertypecallback) throws IOException {
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser.ImageType parseType = parsertypecallback.parseType(list.get(i));
            // The first parser returning anything but UNKNOWN wins, so list order sets priority;
            // an empty list yields UNKNOWN.
            if (parseType != ImageHeaderParser.ImageType.UNKNOWN) {
                return parseType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getImageOrientation(List<ImageHeaderParser> list, final InputStream inputStream, final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            // -1 means no orientation, the same value the loop below treats as no answer.
            return -1;
        }
        final InputStream recyclableBufferedInputStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, arrayPool);
        recyclableBufferedInputStream.mark(5242880);
        return getOrientationFromCallback(list, new ParserIntCallback() {
            @Override
            public final int parseInt(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                } finally {
                    recyclableBufferedInputStream.reset();
                }
            }
        });
    }

    public static int getOrientationFromCallback(List<ImageHeaderParser> list, ParserIntCallback parserintcallback) throws IOException {
        for (int i = 0; i < list.size(); i++) {
            int parseInt = parserintcallback.parseInt(list.get(i));
            // Same rule as for types: the first value other than -1 is returned, and -1 if every
            // parser reports none.
            if (parseInt != -1) {
                return parseInt;
            }
        }
        return -1;
    }

    interface ParserIntCallback {
        int parseInt(ImageHeaderParser p0) throws IOException;
    }
}
