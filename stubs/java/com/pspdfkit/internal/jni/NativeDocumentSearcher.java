// Stand-in for the PDF SDK's native core, which no registry serves; searches a document's text. No
// page text is read here, so a search finds nothing and completes at once.
package com.pspdfkit.internal.jni;

public class NativeDocumentSearcher {
  public static NativeDocumentSearcher create() {
    return new NativeDocumentSearcher();
  }

  public void searchDocument(NativeDocument document, NativeDocumentSearcherQuery query, NativeDocumentSearcherResultCallback callback) {
    callback.onSearchComplete();
  }
}
