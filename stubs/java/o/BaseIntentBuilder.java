// Stand-in for the PDF SDK, which no registry serves; the base of the builders of intents that open
// documents in the SDK's screen: the documents (by uri, data provider or descriptor, or one image),
// their passwords and the screen's configuration, put into the intent's extras.
package o;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.ui.DocumentDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseIntentBuilder {
    static final String EXTRA_CONFIGURATION = "PSPDF.Configuration";
    static final String EXTRA_URIS = "PSPDF.DocumentUris";
    static final String EXTRA_PASSWORDS = "PSPDF.Passwords";
    static final String EXTRA_DATA_PROVIDERS = "PSPDF.DataProviders";
    static final String EXTRA_IMAGE_URI = "PSPDF.ImageUri";
    static final String EXTRA_IMAGE_DATA_PROVIDER = "PSPDF.ImageDataProvider";

    protected final Context context;
    protected PdfActivityConfiguration configuration;
    protected ArrayList<DocumentDescriptor> documentDescriptors;
    protected List<Uri> documentUris;
    protected List<DataProvider> dataProviders;
    protected Uri imageUri;
    protected DataProvider imageDataProvider;
    protected String[] passwords;

    protected BaseIntentBuilder(Context context, List<Uri> documentUris, String[] passwords) {
        this.context = context;
        this.documentUris = documentUris;
        this.passwords = passwords;
    }

    protected BaseIntentBuilder(Context context, Uri imageUri, String[] passwords) {
        this.context = context;
        this.imageUri = imageUri;
        this.passwords = passwords;
    }

    /** The documents' passwords, in the order of the documents. */
    public BaseIntentBuilder applyStrings(String[] passwords) {
        this.passwords = passwords;
        return self();
    }

    public BaseIntentBuilder applyConfiguration(PdfActivityConfiguration configuration) {
        this.configuration = configuration;
        return self();
    }

    protected abstract BaseIntentBuilder self();

    /** The extras the screen reads its documents and configuration from. */
    protected Bundle createExtras() {
        Bundle extras = new Bundle();
        extras.putParcelable(EXTRA_CONFIGURATION, configuration);
        if (documentUris != null) {
            extras.putParcelableArrayList(EXTRA_URIS, new ArrayList<>(documentUris));
        }
        if (passwords != null) {
            extras.putStringArray(EXTRA_PASSWORDS, passwords);
        }
        if (dataProviders != null) {
            ArrayList<Parcelable> providers = new ArrayList<>();
            for (DataProvider provider : dataProviders) {
                providers.add((Parcelable) provider);
            }
            extras.putParcelableArrayList(EXTRA_DATA_PROVIDERS, providers);
        }
        if (imageUri != null) {
            extras.putParcelable(EXTRA_IMAGE_URI, imageUri);
        }
        if (imageDataProvider instanceof Parcelable) {
            extras.putParcelable(EXTRA_IMAGE_DATA_PROVIDER, (Parcelable) imageDataProvider);
        }
        return extras;
    }
}
