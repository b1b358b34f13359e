/*
 * Compresses a bitmap into a file and returns a TaskResult that wraps the file's Uri from
 * FileStorage. The work runs through call(), so an executor can run it off the calling thread.
 * When no name is set, it creates a uniquely named file in the FileStorage directory and picks the
 * extension from the compress format. Otherwise it resolves the named file through FileLocator.
 */
package o;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class BitmapToFileTask implements Callable {
    /**
     * When non-null, this selects a file located through FileLocator instead of a newly named
     * temporary file.
     */
    private String answer = null;
    private Bitmap bitmap;
    private int compression;
    private Context context;
    private Bitmap.CompressFormat format;

    // The name and quality arguments are ignored: a temporary file is written at quality 99.
    public BitmapToFileTask(String name, Context context, Bitmap.CompressFormat compressFormat, Bitmap bitmap, int quality) {
        this.context = context;
        this.format = compressFormat;
        this.bitmap = bitmap;
        this.compression = 99;
    }

    @Override
    public final Object call() throws IOException {
        String name = this.answer;
        Context context = this.context;
        Bitmap.CompressFormat compressFormat = this.format;
        Bitmap bitmap = this.bitmap;
        int quality = this.compression;
        File file = null;
        if (name != null) {
            file = FileLocator.locate(context, name);
        } else {
            // The extension follows the format: PNG gives .png, WEBP gives .webp, and any other
            // format, including JPEG, keeps .jpg.
            String extension = ".jpg";
            if (compressFormat == Bitmap.CompressFormat.PNG) {
                extension = ".png";
            } else if (compressFormat == Bitmap.CompressFormat.WEBP) {
                extension = ".webp";
            }
            File directory = FileStorage.getDirectory(context);
            // This creates the directory if it is missing, so createTempFile can place a file
            // there; if the directory is still unusable, createTempFile throws IOException out of
            // call().
            directory.mkdirs();
            File createTempFile = File.createTempFile("bitmap_", extension, directory);
            // createTempFile reserves a unique name on disk, and deleting it leaves only that
            // name; the FileOutputStream below creates the file again.
            createTempFile.delete();
            file = createTempFile;
        }
        // Try-with-resources flushes and closes the buffered stream before the Uri is built, so
        // the file is fully written when the result is returned.
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(compressFormat, quality, outputStream);
        }
        return TaskResult.of(FileStorage.getUriForFile(context, file));
    }
}
