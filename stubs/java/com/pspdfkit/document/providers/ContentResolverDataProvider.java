// Stand-in for the PDF SDK, which no registry serves; reads a document through the
// content resolver.
package com.pspdfkit.document.providers;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileNotFoundException;

public class ContentResolverDataProvider implements DataProvider {
  private final Uri uri;

  public ContentResolverDataProvider(Uri uri) {
    this.uri = uri;
  }

  @Override
  public ParcelFileDescriptor openFileDescriptor(Context context) throws FileNotFoundException {
    ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
    if (descriptor == null) {
      throw new FileNotFoundException(uri.toString());
    }
    return descriptor;
  }
}
