// Stand-in for the PDF SDK, which no registry serves; runs a processor task into an output file. There
// is no PDF processor here, so a run fails at once.
package o;

import com.pspdfkit.document.processor.PdfProcessorException;
import com.pspdfkit.document.processor.PdfProcessorTask;

import io.reactivex.Flowable;

import java.io.File;

public final class DocumentProcessing {
    private DocumentProcessing() {
    }

    /** The pages processed so far, as the run goes on. */
    public static Flowable<Integer> process(PdfProcessorTask task, File output) {
        return Flowable.error(new PdfProcessorException("No PDF processor is available."));
    }
}
