/*
 * Callback that takes a LayoutSpec.Target and installs the captured listener as the document
 * outline provider of the target's view. It then passes a Target::refresh reference to method a of
 * the captured LayoutSpec's listener field.
 */
package o;

public final class OutlineProviderApplier implements com.pspdfkit.internal.je.a {
    private LayoutSpec $adapter;
    private LayoutSpec.Listener $observer;

    @Override
    public final void apply(Object obj) {
        LayoutSpec layoutSpec = this.$adapter;
        LayoutSpec.Listener listener = this.$observer;
        ((LayoutSpec.Target) obj).view.setDocumentOutlineProvider(listener);
        layoutSpec.listener.a(LayoutSpec.Target::refresh);
    }

    public OutlineProviderApplier(LayoutSpec layoutSpec, LayoutSpec.Listener listener) {
        this.$adapter = layoutSpec;
        this.$observer = listener;
    }
}
