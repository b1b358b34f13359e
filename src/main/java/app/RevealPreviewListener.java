package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The camera preview's reveal: the preview shows as the reveal starts, and once it is revealed
 * the crosshairs come back unless the data source hides them.
 */
final class RevealPreviewListener extends AnimatorListenerAdapter {
    private final ScanCompanion companion;
    private final View view;

    RevealPreviewListener(ScanCompanion companion, View view) {
        this.companion = companion;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!companion.crosshairHidden) {
            companion.showCrosshair();
        }
    }
}
