/*
 * An RxJava mapping step that takes a Boolean flag: when it is true, it saves a checkpoint of the
 * provider's document to the store's file and returns true; otherwise it only logs and returns
 * false.
 */
package o;

import com.pspdfkit.utils.PdfLog;

public final class CheckpointSaver implements io.reactivex.functions.Function {
    private CheckpointStore holder;

    public CheckpointSaver(CheckpointStore store) {
        this.holder = store;
    }

    @Override
    public final Object apply(Object bool) {
        CheckpointStore store = this.holder;
        if (((Boolean) bool).booleanValue()) {
            PdfLog.d("PSPDFKit.Checkpoint", "Saving checkpoint to file %s.", store.file.getPath());
            // Creates the checkpoint folder first when it is absent, so the file can be written
            // into it.
            if (!store.folder.exists()) {
                PdfLog.d("PSPDFKit.Checkpoint", "Creating %s folder.", store.folderName);
                store.folder.mkdir();
            }
            store.provider.getDocumentHandle().saveCheckpoint(store.file.getPath());
            return Boolean.TRUE;
        }
        PdfLog.d("PSPDFKit.Checkpoint", "Latest changes already saved.", new Object[0]);
        return Boolean.FALSE;
    }
}
