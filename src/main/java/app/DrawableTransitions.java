package app;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;

import io.reactivex.functions.Function;

/** Drawables that fade in over the one shown before. */
public final class DrawableTransitions {
    private static final int FADE_MILLIS = 150;

    private DrawableTransitions() {
    }

    /**
     * Turns a rendered bitmap into its drawable: faded in over the previous drawable when asked to
     * and when the render took long enough to be seen, otherwise shown at once.
     */
    public static final class TransitionMapper implements Function<Bitmap, Drawable> {
        private final Resources resources;
        private final boolean fade;
        private final long startedAt;
        private final Drawable previous;

        public TransitionMapper(Resources resources, boolean fade, long startedAt, Drawable previous) {
            this.resources = resources;
            this.fade = fade;
            this.startedAt = startedAt;
            this.previous = previous;
        }

        @Override
        public Drawable apply(Bitmap bitmap) {
            BitmapDrawable next = new BitmapDrawable(resources, bitmap);
            if (!fade || previous == null || SystemClock.uptimeMillis() - startedAt < 50) {
                return next;
            }
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{previous, next});
            transition.setCrossFadeEnabled(true);
            transition.startTransition(FADE_MILLIS);
            return transition;
        }
    }
}
