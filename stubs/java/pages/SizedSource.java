// Stand-in for the PDF SDK, which no registry serves (content drawn onto a new page, as
// pages.NewPage names it): its size in PDF points and its marker.
package pages;

import com.pspdfkit.utils.Size;

public class SizedSource {
  public final Size size;
  public final NewPage.Marker marker;

  public SizedSource(Size size, NewPage.Marker marker) {
    this.size = size;
    this.marker = marker;
  }
}
