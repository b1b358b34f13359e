package app;

import android.graphics.ImageDecoder;
import com.bumptech.glide.load.engine.Resource;
import java.io.IOException;

/** Decodes an ImageDecoder source into a resource. */
public abstract class ImageDecoderBase<T> {
    public abstract Resource<T> decode(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException;
}
