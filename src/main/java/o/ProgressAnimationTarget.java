package o;

/**
 * Takes the progress a CloseIconAnimatorListener animates.
 */
interface ProgressAnimationTarget {
    void setProgress(int progress);
}
