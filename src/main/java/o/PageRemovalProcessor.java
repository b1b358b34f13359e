/*
 * Removes a set of pages from a native processor configuration as a step of a PDF processing task,
 * checking every index first.
 */
package o;

import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

import java.util.Iterator;
import java.util.Set;

public final class PageRemovalProcessor implements PdfProcessorTask.effectTypeIsVoIP {
    private PdfProcessorTask task;
    private Set pageIndexes;

    public PageRemovalProcessor(PdfProcessorTask task, Set pageIndexes) {
        this.task = task;
        this.pageIndexes = pageIndexes;
    }

    @Override
    public final NativeProcessorConfiguration BuiltInFictitiousFunctionClassFactory(NativeProcessorConfiguration configuration) {
        // All indexes are checked before any page is removed, so one bad index leaves the
        // configuration untouched.
        Iterator iterator = pageIndexes.iterator();
        Object pageIndex;
        while(iterator.hasNext()) {
            pageIndex = (Integer)iterator.next();
            // Valid indexes run from 0 to page count minus one; with 5 pages, index 5 or -1
            // throws.
            if (pageIndex == null || ((Integer)pageIndex).intValue() < 0 || ((Integer)pageIndex).intValue() >= configuration.getPageCount()) {
                throw new IllegalArgumentException((new StringBuilder("Page index ")).append(pageIndex).append(" isn't within existing page ranges!").toString());
            }
        }

        configuration.removePages(com.pspdfkit.internal.jq.a(pageIndexes));
        return configuration;
    }
}
