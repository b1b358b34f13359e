// Stand-in for the PDF SDK, which no registry serves; opens a processed document from its file.
package o;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.ContentResolverDataProvider;
import com.pspdfkit.ui.PdfFragment;

import java.io.File;
import java.io.IOException;

public final class OutputDocumentLoader {
    private OutputDocumentLoader() {
    }

    public static PdfDocument load(Context context, File file) throws IOException {
        ContentResolverDataProvider source = new ContentResolverDataProvider(Uri.fromFile(file));
        return new PdfDocument(source, PdfFragment.countPages(context, source));
    }
}
