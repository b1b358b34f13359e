/*
 * Prepares the export of a PDF processing task: call() names and creates the output file, then
 * returns a Single that runs the task into that file, passes its progress to the listener and
 * finally emits the document loaded from that file. The five values are captured by the
 * constructor and read only when call() runs.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.kk;

import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableToSingle;

import java.io.File;
import java.util.concurrent.Callable;

public final class PdfTaskCallable implements Callable {
    private Context context;
    private String fileName;
    private SourceDocument documentSource;
    private PdfProcessorTask task;
    private DocumentExportHelper.ProgressListener progressListener;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        String fileName = this.fileName;
        SourceDocument documentSource = this.documentSource;
        PdfProcessorTask pdfProcessorTask = this.task;
        DocumentExportHelper.ProgressListener progressListener = this.progressListener;
        // A null or empty name falls back to the name derived from the source document, and ".pdf"
        // is appended either way, so "report" becomes "report.pdf".
        final File file = DocumentExportHelper.createOutputFile(context, TextUtils.isEmpty(fileName) ? kk.a(context, documentSource) + ".pdf" : fileName + ".pdf");
        // Progress items the listener cannot keep up with are dropped rather than buffered, and
        // ignoreElements keeps only completion or an error.
        Completable completion = DocumentProcessing.process(pdfProcessorTask, file).onBackpressureDrop().doOnNext(new ProgressConsumer(progressListener)).ignoreElements();
        // Deferred, so the output file is read only after processing has completed.
        Callable callable = () -> OutputDocumentLoader.load(context, file);
        ObjectHelper.requireNonNull(callable, "completionValueSupplier is null");
        return new CompletableToSingle<>(completion, callable, null);
    }

    public PdfTaskCallable(Context context, String fileName, SourceDocument documentSource, PdfProcessorTask task, DocumentExportHelper.ProgressListener progressListener) {
        this.context = context;
        this.fileName = fileName;
        this.documentSource = documentSource;
        this.task = task;
        this.progressListener = progressListener;
    }
}
