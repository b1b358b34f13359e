package o;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public final class AnimatedImageEncoder implements Executor {
    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        ResourceHolder<AnimatedImage> holder = (ResourceHolder<AnimatedImage>)data;
        AnimatedImage image = holder.get();
        // Writes the source bytes unchanged. An IOException is swallowed and shows up only as a
        // false return.
        boolean written = false;

        try {
            // The read-only view has its own position, so writing leaves the decoder's buffer
            // position untouched.
            BufferFileWriter.write(image.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            written = true;
        } catch (IOException e) {
        }

        return written;
    }
}
