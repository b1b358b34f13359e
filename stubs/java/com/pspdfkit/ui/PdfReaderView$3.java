// Stand-in for the PDF SDK, which no registry serves; the reader view's web view client (its third
// anonymous class): links open nowhere, the page stays in the reader.
package com.pspdfkit.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PdfReaderView$3 extends WebViewClient {
  private final PdfReaderView reader;

  public PdfReaderView$3(PdfReaderView reader) {
    this.reader = reader;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    return true;
  }
}
