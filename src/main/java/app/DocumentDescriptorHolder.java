/*
 * Holds one DocumentDescriptor in a public final field that is set once in the constructor and
 * never reassigned.
 */
package app;

import com.pspdfkit.internal.ik;
import com.pspdfkit.ui.DocumentDescriptor;

public class DocumentDescriptorHolder {
    public final DocumentDescriptor documentDescriptor;

    public DocumentDescriptorHolder(DocumentDescriptor documentDescriptor) {
        ik.a(documentDescriptor, "documentDescriptor");
        this.documentDescriptor = documentDescriptor;
    }
}
