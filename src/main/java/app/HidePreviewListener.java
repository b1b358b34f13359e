package app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** The camera preview's hiding: the crosshairs go as it starts, the preview once it has shrunk. */
final class HidePreviewListener extends AnimatorListenerAdapter {
    private final ScanCompanion companion;
    private final View view;

    HidePreviewListener(ScanCompanion companion, View view) {
        this.companion = companion;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        companion.hideCrosshair();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.INVISIBLE);
    }
}
