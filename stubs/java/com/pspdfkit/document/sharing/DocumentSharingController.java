// Stand-in for the PDF SDK, which no registry serves; shows the progress of preparing a document for
// sharing.
package com.pspdfkit.document.sharing;

import o.SharingTask;

public interface DocumentSharingController {
  void onSharingProgress(SharingTask.Progress progress);
}
