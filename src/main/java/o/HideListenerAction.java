/*
 * Callback that takes a Container.Builder and wires it to the stored container, document source
 * and configuration. It sets the builder's document, gives every builder item the document and
 * configuration and makes the container each item's hide listener, then hands
 * Container.Builder::build to the container's listeners.
 */
package o;

import com.pspdfkit.configuration.PdfConfiguration;

import java.util.Iterator;

public final class HideListenerAction implements com.pspdfkit.internal.je.a {
    private PdfConfiguration configuration;
    private Container container;
    private DocumentSource target;

    @Override
    public final void apply(Object o) {
        Container container = this.container;
        DocumentSource target = this.target;
        PdfConfiguration configuration = this.configuration;
        // Any argument that is not a Container.Builder throws ClassCastException here.
        Container.Builder builder = (Container.Builder) o;
        com.pspdfkit.internal.ik.a(container, "onHideListener");
        builder.document = target;
        Iterator<com.pspdfkit.internal.di> iterator = builder.items.iterator();
        while (iterator.hasNext()) {
            com.pspdfkit.internal.di next = iterator.next();
            // The document source must also be a com.pspdfkit.internal.ld, or this cast fails.
            next.a((com.pspdfkit.internal.ld) target, configuration);
            next.setOnHideListener(container);
        }
        container.listeners.a(Container.Builder::build);
    }

    public HideListenerAction(Container container, DocumentSource documentSource, PdfConfiguration pdfConfiguration) {
        this.container = container;
        this.target = documentSource;
        this.configuration = pdfConfiguration;
    }
}
