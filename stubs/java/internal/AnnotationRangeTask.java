// Stand-in for the PDF SDK, which no registry serves; a processor task over annotations of page
// ranges: what is done with them and on which pages.
package internal;

import com.pspdfkit.datastructures.Range;
import com.pspdfkit.document.processor.PdfProcessorTask;

import java.util.ArrayList;
import java.util.List;

public class AnnotationRangeTask {
    public final PdfProcessorTask.AnnotationProcessingMode mode;
    public final List<Range> ranges;

    public AnnotationRangeTask(PdfProcessorTask.AnnotationProcessingMode mode, List<Range> ranges) {
        this.mode = mode;
        this.ranges = new ArrayList<>(ranges);
    }

    public AnnotationRangeTask(AnnotationRangeTask other) {
        this(other.mode, other.ranges);
    }
}
