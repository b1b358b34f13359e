/*
 * Turns a File into a disk-sourced fetch outcome. The file is wrapped as an image input on the
 * system disk store, and its MIME type is looked up from its extension. The nested Factory casts
 * incoming data to File.
 */
package o;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

/**
 * Fetches data from a {@link File} on disk.
 */
public final class FileDataFetcher implements ContentFetcher {

    private final File file;

    public FileDataFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation<? super FetchOutcome> continuation) {
        ImageInput imageSource = new FileImageInput(
                StoragePath.Companion.fromFile(StoragePath.Companion, file),
                DiskStore.SYSTEM,
                null,
                null
        );
        // MimeTypeMap returns null for unknown extensions, so the outcome's MIME type may be null.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file));

        return new SourceFetchOutcome(
                imageSource,
                mimeTypeFromExtension,
                DataSource.DISK
        );

    }

    public static final class Factory implements ContentFetcher.Factory {

        @Override
        public final ContentFetcher create(Object data, FetchOptions options) {
            File file = (File) data;
            return new FileDataFetcher(file);
        }

    }
}
