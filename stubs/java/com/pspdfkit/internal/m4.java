// Stand-in for the PDF SDK, which no registry serves; its image loading: decodes the image at a uri.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

public final class m4 {
  private m4() {
  }

  public static final class a {
    private a() {
    }

    /** The bitmap decoded from the uri's content; IOException when it can't be read or decoded. */
    public static Bitmap a(Context context, Uri uri) throws IOException {
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        if (in == null) {
          throw new IOException("Cannot open " + uri);
        }
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
          throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
      }
    }
  }
}
