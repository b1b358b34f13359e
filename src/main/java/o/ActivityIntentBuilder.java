/*
 * Builds the Intent that starts a PDF viewer activity from the document sources held by
 * BaseIntentBuilder. createIntent fills in a default activity class and configuration where none
 * was set, and picks what goes into the intent's data. It also checks that any data providers are
 * Parcelable, then attaches the extras from createExtras. The with* methods delegate to the base
 * apply* methods but return this builder's own type, so calls can be chained before createIntent.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.exceptions.PSPDFKitException;
import com.pspdfkit.ui.DocumentDescriptor;

import java.util.ArrayList;
import java.util.List;

public final class ActivityIntentBuilder extends BaseIntentBuilder {
    public Class<? extends PdfViewerActivity> activityClass;

    public ActivityIntentBuilder(Context context, List<Uri> list) {
        super(context, list, null);
    }

    ActivityIntentBuilder(Context context, Uri uri) {
        super(context, uri, null);
    }

    public final Intent createIntent() {
        // Defaults only fill gaps, so a class or configuration set earlier on the builder is kept.
        if (this.activityClass == null) {
            this.activityClass = PdfViewerActivity.class;
        }
        if (this.configuration == null) {
            this.configuration = new PdfActivityConfiguration.Builder(this.context).build();
        }
        Intent intent = new Intent(this.context, this.activityClass);
        ArrayList<DocumentDescriptor> arrayList = this.documentDescriptors;
        List<Uri> list = this.documentUris;
        // Only one source feeds the data URI, in this order: document URIs, then data providers,
        // then an image URI, then an image data provider. A non-null but empty URI list leaves the
        // data unset and skips every other check.
        if (list == null) {
            List<DataProvider> list2 = this.dataProviders;
            if (list2 != null) {
                for (DataProvider dataProvider : list2) {
                    // Each provider must be Parcelable. The first one that is not aborts with
                    // PSPDFKitException before any extras are added.
                    if (!(dataProvider instanceof Parcelable)) {
                        throw new PSPDFKitException("The DataProvider must implement Parcelable when used with the PdfActivity.");
                    }
                }
            } else {
                Uri uri = this.imageUri;
                if (uri != null) {
                    intent.setData(uri);
                } else {
                    DataProvider imageDataProvider = this.imageDataProvider;
                    if (imageDataProvider != null && !(imageDataProvider instanceof Parcelable)) {
                        throw new PSPDFKitException("The ImageDocument data provider must implement Parcelable when used with the PdfActivity.");
                    }
                }
            }
        } else if (!list.isEmpty()) {
            // With several URIs, only the first becomes the intent data.
            intent.setData(this.documentUris.get(0));
        }
        // Extras are added under one key only after all checks have passed, so a failed check
        // never returns a partly built intent.
        intent.putExtra("PSPDF.InternalExtras", createExtras());
        return intent;
    }

    @Override // o.BaseIntentBuilder
    public final BaseIntentBuilder applyStrings(String[] strArr) {
        return (ActivityIntentBuilder) super.applyStrings(strArr);
    }

    @Override // o.BaseIntentBuilder
    public final BaseIntentBuilder applyConfiguration(PdfActivityConfiguration pdfActivityConfiguration) {
        return (ActivityIntentBuilder) super.applyConfiguration(pdfActivityConfiguration);
    }

    public final ActivityIntentBuilder withStrings(String... strArr) {
        return (ActivityIntentBuilder) super.applyStrings(strArr);
    }

    public final ActivityIntentBuilder withConfiguration(PdfActivityConfiguration pdfActivityConfiguration) {
        return (ActivityIntentBuilder) super.applyConfiguration(pdfActivityConfiguration);
    }

    @Override // o.BaseIntentBuilder
    protected final BaseIntentBuilder self() {
        return this;
    }
}
