// Stand-in for the PDF SDK, which no registry serves; the base of the search views: it searches for
// a query (no text is searched here) and logs a failed search.
package com.pspdfkit.ui.search;

import android.content.Context;
import android.widget.FrameLayout;

import com.pspdfkit.utils.PdfLog;

public abstract class AbstractPdfSearchView extends FrameLayout {
  /** The query searched for last. */
  public String query;

  public AbstractPdfSearchView(Context context) {
    super(context);
  }

  /** Logs that a search failed. */
  public static void ProtoBufTypeBuilder() {
    PdfLog.e("PSPDFKit.SearchView", "Search failed.");
  }

  /** Searches for a query. */
  public void effectTypeIsVoIP(String query) {
    this.query = query;
  }
}
