// Stand-in for the PDF SDK, which no registry serves; reports the progress of a sharing task.
package o;

public interface SharingProgressReporter {
    /** Told each progress step. */
    interface Listener {
        void onProgress(SharingTask.Progress progress);
    }
}
