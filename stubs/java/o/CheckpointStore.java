// Stand-in for the PDF SDK, which no registry serves; where a document's checkpoint (its unsaved
// changes) is written: the file, its folder, and the document that writes it.
package o;

import java.io.File;

public class CheckpointStore {
    public final String folderName;
    public final File folder;
    public final File file;
    public final Provider provider;

    /** Gives the open document. */
    public interface Provider {
        Handle getDocumentHandle();
    }

    /** An open document, which writes its checkpoint to a path. */
    public interface Handle {
        void saveCheckpoint(String path);
    }

    public CheckpointStore(File parent, String folderName, String fileName, Provider provider) {
        this.folderName = folderName;
        this.folder = new File(parent, folderName);
        this.file = new File(folder, fileName);
        this.provider = provider;
    }
}
