// Stand-in for the PDF SDK, which no registry serves; how another document's page is merged onto a
// page: its data, the transform and rotation it is placed with, and whether it goes under or over.
package o;

import android.graphics.Matrix;

import com.pspdfkit.document.processor.PageZOrder;
import com.pspdfkit.internal.jni.NativeDataDescriptor;

public class MergeSettings {
    private final NativeDataDescriptor dataDescriptor;
    public final Matrix transform;
    public final PageZOrder zPosition;
    public final int rotation;

    public MergeSettings(NativeDataDescriptor dataDescriptor, Matrix transform, PageZOrder zPosition, int rotation) {
        this.dataDescriptor = dataDescriptor;
        this.transform = transform;
        this.zPosition = zPosition;
        this.rotation = rotation;
    }

    public NativeDataDescriptor getDataDescriptor() {
        return dataDescriptor;
    }
}
