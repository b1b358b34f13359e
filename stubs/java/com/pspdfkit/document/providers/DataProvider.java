// Stand-in for the PDF SDK, which no registry serves; where a document's bytes come from.
package com.pspdfkit.document.providers;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import java.io.IOException;

public interface DataProvider {
  ParcelFileDescriptor openFileDescriptor(Context context) throws IOException;
}
