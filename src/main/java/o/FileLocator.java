package o;

import android.content.Context;
import java.io.File;

public final class FileLocator {
    private FileLocator() {
    }

    /** The file of that name in the bitmap directory. */
    public static File locate(Context context, String name) {
        return new File(FileStorage.getDirectory(context), name);
    }
}
