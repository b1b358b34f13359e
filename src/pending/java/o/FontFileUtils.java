/*
 * Loads font data into ByteBuffers. A content URI's file descriptor is memory-mapped directly. A
 * raw resource is first copied into a uniquely named cache file, then mapped, and the file is
 * deleted afterwards. Every failure is reported as a null result rather than an exception, and
 * writeStreamToFile temporarily relaxes StrictMode so the disk writes it makes are permitted.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FontFileUtils {
    /**
     * Returns null when there is no cache directory or when all 100 candidate names fail.
     */
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids make the prefix distinct per thread, for example
        // ".font1234-5678-" followed by 0 to 99.
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                // createNewFile returns false when the name already exists, so the loop moves on
                // to the next suffix; IOExceptions are also swallowed and the next suffix tried.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    static class FileDescriptorOpener {
        static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, str, cancellationSignal);
        }
    }

    /**
     * Maps the whole file read-only; any IOException, including a missing file, yields null.
     */
    private static ByteBuffer mapFile(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            FileChannel channel = fileInputStream.getChannel();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer loadFromUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Both the descriptor and the input stream are closed by try-with-resources after the map
        // call; only the mapped buffer is returned.
        try (ParcelFileDescriptor openFileDescriptor = FileDescriptorOpener.openFileDescriptor(contentResolver, uri, "r", cancellationSignal)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                return map;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer loadFromResource(Context context, Resources resources, int i) {
        // Without a temp file nothing can be copied, so a missing cache directory or 100 taken
        // names makes this return null.
        File tempFile = createTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!copyResourceToFile(tempFile, resources, i)) {
                return null;
            }
            return mapFile(tempFile);
        } finally {
            // Runs on every path, including a failed copy, so no temp file is left behind; the
            // mapping is created before the delete.
            tempFile.delete();
        }
    }

    public static boolean writeStreamToFile(File file, InputStream inputStream) {
        // Keeps the previous policy so each exit path below can restore it.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // The output stream is closed and the policy restored before returning; the
                    // input stream is left open for the caller to close.
                    closeQuietly(fileOutputStream);
                    StrictMode.setThreadPolicy(allowThreadDiskWrites);
                    return true;
                }
            }
        } catch (IOException e) {
            e.getMessage();
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
            return false;
        } catch (Throwable th) {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
            throw th;
        }
    }

    /**
     * Returns false when writing fails; the resource stream is closed in the finally block
     * whatever the outcome.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(i);
            return writeStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Only fonts with result code 0 are loaded. A URI shared by several fonts is loaded once,
     * because the containsKey check skips later duplicates. A failed load still adds its URI with
     * a null value, and the returned map is read-only.
     */
    public static Map<Uri, ByteBuffer> loadAllUris(Context context, FontContract.FontInfo[] fonts, CancellationSignal cancellationSignal) {
        HashMap hashMap = new HashMap();
        for (FontContract.FontInfo font : fonts) {
            if (font.getResultCode() == 0) {
                Uri uri = font.getUri();
                if (!hashMap.containsKey(uri)) {
                    hashMap.put(uri, loadFromUri(context, cancellationSignal, uri));
                }
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }
}
