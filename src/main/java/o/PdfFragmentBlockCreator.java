/*
 * Builds a PdfUiFragment from a context and document URIs. When nothing is set, it uses the base
 * PdfUiFragment class and a configuration built from the context. The fragment is created through
 * its no-argument constructor and receives the base builder's arguments plus a fragment tag.
 */
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.ui.PdfUiFragment;

import java.util.List;

public final class PdfFragmentBlockCreator extends BaseFragmentBuilder {
    private Class<? extends PdfUiFragment> fragmentClass;
    /**
     * Written into the argument bundle under PSPDF.PdfFragmentTag; it starts as the empty string.
     */
    private String fragmentTag = "";

    @Override
    protected final BaseFragmentBuilder self() {
        return this;
    }

    public PdfFragmentBlockCreator(Context context, List<Uri> list) {
        super(context, list, null);
    }

    @Override
    final Bundle createArguments() {
        Bundle bundle = super.createArguments();
        bundle.putString("PSPDF.PdfFragmentTag", this.fragmentTag);
        return bundle;
    }

    public final PdfUiFragment createFragment() {
        if (this.fragmentClass == null) {
            this.fragmentClass = PdfUiFragment.class;
        }
        // Fall back to a default configuration when none was supplied
        if (this.configuration == null) {
            this.configuration = new PdfActivityConfiguration.Builder(this.context).build();
        }
        try {
            // Needs a declared no-argument constructor; any reflection failure, such as a missing
            // or throwing constructor, is rethrown as IllegalStateException.
            PdfUiFragment newInstance = this.fragmentClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            // Builds the same bundle as createArguments by hand, so both paths store the tag the
            // same way.
            Bundle bundle = super.createArguments();
            bundle.putString("PSPDF.PdfFragmentTag", this.fragmentTag);
            newInstance.setArguments(bundle);
            return newInstance;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to instantiate PdfUiFragment.", e);
        }
    }

    /**
     * Casts the base setter's result back to this type so chained calls can keep using this
     * builder's methods.
     */
    public final PdfFragmentBlockCreator withConfiguration(PdfActivityConfiguration pdfActivityConfiguration) {
        return (PdfFragmentBlockCreator) super.setConfiguration(pdfActivityConfiguration);
    }

    @Override
    public final BaseFragmentBuilder setConfiguration(PdfActivityConfiguration pdfActivityConfiguration) {
        return (PdfFragmentBlockCreator) super.setConfiguration(pdfActivityConfiguration);
    }

    @Override
    public final BaseFragmentBuilder setStrings(String[] strArr) {
        return (PdfFragmentBlockCreator) super.setStrings(strArr);
    }
}
