/*
 * Static file helpers: a recursive delete, a readability check that throws, and a copy of an
 * InputStream into a new file.
 */
package app;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public static void deleteRecursively(File file) {
        // A null or missing file is a no-op.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                // Children go first because a directory must be empty before delete can remove it;
                // the delete results are ignored.
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }

    public static void ensureReadable(File file) throws FileNotFoundException {
        // A null file, a missing file and an unreadable file all raise the same exception.
        if (file == null || !file.exists() || !file.canRead()) {
            throw new FileNotFoundException("File not found or unable to read from file");
        }
    }

    // Copies the stream into a fresh file of the given name in the directory and closes both streams.
    public static File writeStreamToFile(InputStream inputStream, String name, File directory) throws IOException {
        File outFile = new File(directory, name);
        // Any existing file is removed first, so the output never keeps old content past the new
        // length.
        if (outFile.exists()) {
            outFile.delete();
        }
        OutputStream outputStream = new FileOutputStream(outFile);
        // The 100 KiB buffer is reused for every read.
        byte[] buffer = new byte[102400];
        while (true) {
            int read = inputStream.read(buffer);
            // read returns -1 at end of stream, which ends the copy.
            if (read > 0) {
                outputStream.write(buffer, 0, read);
            } else {
                inputStream.close();
                outputStream.flush();
                outputStream.close();
                return outFile;
            }
        }
    }
}
