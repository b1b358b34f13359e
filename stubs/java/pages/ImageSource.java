// Stand-in for the PDF SDK, which no registry serves (an image to put on a new page, as
// pages.NewPage names it): a bitmap or the uri of one.
package pages;

import android.graphics.Bitmap;
import android.net.Uri;

public class ImageSource {
  public final Bitmap bitmap;
  public final Uri uri;

  public ImageSource(Bitmap bitmap, Uri uri) {
    this.bitmap = bitmap;
    this.uri = uri;
  }
}
