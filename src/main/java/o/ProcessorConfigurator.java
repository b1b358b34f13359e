/*
 * Deferred step for a PDF processor task that, when applied to a native processor configuration,
 * merges auto-rotated content from a data descriptor onto one page. The constructor captures the
 * page index, merge settings and blend mode; the callback applies them to the configuration it
 * receives and returns that same object.
 */
package o;

import com.pspdfkit.annotations.BlendMode;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.internal.jni.NativeBlendMode;
import com.pspdfkit.internal.jni.NativeItemZPosition;
import com.pspdfkit.internal.jni.NativeProcessorConfiguration;

public final class ProcessorConfigurator implements PdfProcessorTask.effectTypeIsVoIP {
    private PdfProcessorTask task;
    private MergeSettings settings;
    private int pageIndex;
    private BlendMode blendMode;

    public ProcessorConfigurator(PdfProcessorTask pdfProcessorTask, int i, MergeSettings mergeSettings, BlendMode blendMode) {
        this.task = pdfProcessorTask;
        this.pageIndex = i;
        this.settings = mergeSettings;
        this.blendMode = blendMode;
    }

    @Override
    public final NativeProcessorConfiguration BuiltInFictitiousFunctionClassFactory(NativeProcessorConfiguration nativeProcessorConfiguration) {
        int i = this.pageIndex;
        MergeSettings mergeSettings = this.settings;
        BlendMode blendMode = this.blendMode;
        // Calls the task's static helper with the configuration and page index before the merge.
        PdfProcessorTask.BuiltInFictitiousFunctionClassFactory(nativeProcessorConfiguration, i);
        // Z position and blend mode map to native enums by ordinal, so each Java enum must list
        // its constants in the same order as its native counterpart; for example, the third
        // BlendMode becomes the third NativeBlendMode.
        nativeProcessorConfiguration.mergeAutoRotatedContentFromDataDescriptor(i, mergeSettings.getDataDescriptor(), mergeSettings.transform, NativeItemZPosition.values()[mergeSettings.zPosition.ordinal()], mergeSettings.rotation, NativeBlendMode.values()[blendMode.ordinal()]);
        return nativeProcessorConfiguration;
    }
}
