/*
 * Decodes a ParcelFileDescriptor source into a bitmap resource by delegating to the downsampler it
 * was built with.
 */
package app;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FileDescriptorBitmapDecoder implements SourceDecoder {
    private final BitmapDownsampler downsampler;

    @Override // app.SourceDecoder
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions decodeOptions) throws IOException {
        BitmapDownsampler downsampler = this.downsampler;
        // Wraps the descriptor with the downsampler's own parsers and array pool and passes the
        // shared EMPTY_CALLBACKS.
        return downsampler.decode(new ImageSources.FileDescriptorSource((ParcelFileDescriptor) source, downsampler.parsers, downsampler.arrayPool), width, height, decodeOptions, BitmapDownsampler.EMPTY_CALLBACKS);
    }

    @Override // app.SourceDecoder
    public final boolean handles(Object source, DecodeOptions decodeOptions) throws IOException {
        // The source and options are not inspected; the answer depends only on
        // isFileDescriptorSupported.
        return BitmapDownsampler.isFileDescriptorSupported();
    }

    public FileDescriptorBitmapDecoder(BitmapDownsampler downsampler) {
        this.downsampler = downsampler;
    }
}
