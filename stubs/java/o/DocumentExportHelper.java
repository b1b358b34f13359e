// Stand-in for the PDF SDK, which no registry serves; where a processed (exported) document is written
// and who is told of the progress.
package o;

import android.content.Context;

import java.io.File;

public final class DocumentExportHelper {
    private DocumentExportHelper() {
    }

    /** Told how many pages of a document were processed so far. */
    public interface ProgressListener {
        void onProgress(int pagesProcessed);
    }

    /** A new file of the given name in the app's export folder (under its cache). */
    public static File createOutputFile(Context context, String fileName) {
        File folder = new File(context.getCacheDir(), "exports");
        folder.mkdirs();
        return new File(folder, fileName);
    }
}
