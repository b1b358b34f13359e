// Stand-in for the PDF SDK, which no registry serves; the document source the PDF fragment opens,
// reading its bytes from the given data provider.
package o;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.pspdfkit.document.providers.DataProvider;

import java.io.IOException;

public final class PdfSourceAdapter implements DataProvider {
    private final DataProvider dataProvider;

    public PdfSourceAdapter(DataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    @Override
    public ParcelFileDescriptor openFileDescriptor(Context context) throws IOException {
        return dataProvider.openFileDescriptor(context);
    }
}
