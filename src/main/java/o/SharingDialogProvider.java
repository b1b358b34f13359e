/*
 * Gives access to the document sharing dialog to use.
 */
package o;

import com.pspdfkit.ui.dialog.BaseDocumentSharingDialog;

public interface SharingDialogProvider {
   BaseDocumentSharingDialog getDialog();
}
