// Stand-in for the PDF SDK, which no registry serves; the base of the builders of its PDF fragments:
// the documents to open, the configuration and the arguments made from them.
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentBuilder {
    protected final Context context;
    protected final List<Uri> documentUris;
    protected PdfActivityConfiguration configuration;
    protected String[] passwords;

    protected BaseFragmentBuilder(Context context, List<Uri> documentUris, Object documentDescriptor) {
        this.context = context;
        this.documentUris = documentUris == null ? new ArrayList<>() : new ArrayList<>(documentUris);
    }

    protected abstract BaseFragmentBuilder self();

    /** The fragment's arguments: the documents, their passwords and the configuration. */
    Bundle createArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("PSPDF.DocumentUris", new ArrayList<>(documentUris));
        bundle.putStringArray("PSPDF.Passwords", passwords);
        bundle.putParcelable("PSPDF.Configuration", configuration);
        return bundle;
    }

    public BaseFragmentBuilder setConfiguration(PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return self();
    }

    /** Sets the documents' passwords. */
    public BaseFragmentBuilder setStrings(String[] passwords) {
        this.passwords = passwords;
        return self();
    }
}
