// Stand-in for the PDF SDK's native core, which no registry serves; told of a document search's
// results and of its end.
package com.pspdfkit.internal.jni;

import java.util.List;

public interface NativeDocumentSearcherResultCallback {
  void onSearchResults(List<Object> results);

  void onSearchComplete();
}
