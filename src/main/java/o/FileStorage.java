package o;

import android.content.Context;
import android.net.Uri;
import java.io.File;

/** Where saved bitmaps go: a folder in the app's cache. */
public final class FileStorage {
    private FileStorage() {
    }

    public static File getDirectory(Context context) {
        return new File(context.getCacheDir(), "bitmaps");
    }

    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
