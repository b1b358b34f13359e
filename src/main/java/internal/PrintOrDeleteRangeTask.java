/*
 * Picks the annotation processing mode for a list of ranges: PRINT when printMode is true,
 * otherwise DELETE; the second constructor takes everything from another task.
 */
package internal;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.processor.PdfProcessorTask;

public class PrintOrDeleteRangeTask extends AnnotationRangeTask {
    public PrintOrDeleteRangeTask(final boolean printMode, final java.util.List<Range> range) {
        super(printMode ? PdfProcessorTask.AnnotationProcessingMode.PRINT : PdfProcessorTask.AnnotationProcessingMode.DELETE, range);
    }

    public PrintOrDeleteRangeTask(final AnnotationRangeTask other) {
        super(other);
    }
}
