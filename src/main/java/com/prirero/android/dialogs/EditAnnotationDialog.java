/*
 * Reuses the title and scrollable text field that NewAnnotationDialog builds, and swaps its
 * buttons for cancel, delete and OK, each labelled by key from the shared string table.
 */
package com.prirero.android.dialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import o.StringProvider;
import o.StringTable;
import com.google.android.material.textfield.TextInputEditText;

public class EditAnnotationDialog extends NewAnnotationDialog {
    private EditAnnotationListener editAnnotationDialogListener;

	public void setEditAnnotationListener(EditAnnotationListener dialogListener) {
		editAnnotationDialogListener = dialogListener;
	}

    @Override
	protected MaterialAlertDialogBuilder getDialogBuilder(final TextInputEditText editText) {
		final StringTable str = StringProvider.getInstance();
		// Setting the negative and positive buttons after super replaces the ones the parent
		// already set, because the builder keeps one button per slot, and the neutral slot adds
		// delete.
		return super.getDialogBuilder(editText).setNegativeButton(str.getString("general.cancel"),
                (dialog, which) -> {

                }).setNeutralButton(str.getString("general.delete"), (dialog, which) -> {

                }).setPositiveButton(str.getString("general.ok"), (dialog, which) -> {
                    if (editAnnotationDialogListener != null) {
                        editText.getText();
                    }
                });
	}

	public interface EditAnnotationListener {
	}
}
