// Stand-in for the PDF SDK, which no registry serves; the base of the document sharing dialog.
package com.pspdfkit.ui.dialog;

import androidx.appcompat.app.AppCompatDialogFragment;

public class BaseDocumentSharingDialog extends AppCompatDialogFragment {
}
