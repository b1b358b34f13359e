// Stand-in for the PDF SDK, which no registry serves (its processor's page pattern, as pages.NewPage
// names it): the bitmap a new page is tiled with; DEFAULT has none (a plain page).
package pages;

import android.graphics.Bitmap;

public class PagePattern {
  public static final PagePattern DEFAULT = new PagePattern(null);

  public final Bitmap bitmap;

  public PagePattern(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
