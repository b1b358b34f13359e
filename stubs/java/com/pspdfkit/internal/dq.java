// Stand-in for the PDF SDK, which no registry serves; the icon of a toolbar's undo/redo group: the
// undo icon and the redo icon side by side (only those the configuration allows), each drawn faded
// while its action cannot run. b(...) and a(...) set whether undo and redo can run now.
package com.pspdfkit.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class dq extends Drawable {
    private static final int FADED_ALPHA = 97;

    private final Drawable undoIcon;
    private final Drawable redoIcon;
    private boolean canUndo;
    private boolean canRedo;
    private int alpha = 255;

    public dq(Context context, boolean undoEnabled, boolean redoEnabled, int undoIconRes, int redoIconRes) {
        undoIcon = undoEnabled ? mutated(AppCompatResources.getDrawable(context, undoIconRes)) : null;
        redoIcon = redoEnabled ? mutated(AppCompatResources.getDrawable(context, redoIconRes)) : null;
    }

    private static Drawable mutated(Drawable drawable) {
        return drawable == null ? null : drawable.mutate();
    }

    /** Whether undo can run now. */
    public void b(boolean canUndo) {
        this.canUndo = canUndo;
        invalidateSelf();
    }

    /** Whether redo can run now. */
    public void a(boolean canRedo) {
        this.canRedo = canRedo;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (undoIcon != null && redoIcon != null) {
            int middle = bounds.left + bounds.width() / 2;
            undoIcon.setBounds(bounds.left, bounds.top, middle, bounds.bottom);
            redoIcon.setBounds(middle, bounds.top, bounds.right, bounds.bottom);
        } else if (undoIcon != null) {
            undoIcon.setBounds(bounds);
        } else if (redoIcon != null) {
            redoIcon.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (undoIcon != null) {
            undoIcon.setAlpha(canUndo ? alpha : alpha * FADED_ALPHA / 255);
            undoIcon.draw(canvas);
        }
        if (redoIcon != null) {
            redoIcon.setAlpha(canRedo ? alpha : alpha * FADED_ALPHA / 255);
            redoIcon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        int width = 0;
        if (undoIcon != null) {
            width += Math.max(0, undoIcon.getIntrinsicWidth());
        }
        if (redoIcon != null) {
            width += Math.max(0, redoIcon.getIntrinsicWidth());
        }
        return width == 0 ? -1 : width;
    }

    @Override
    public int getIntrinsicHeight() {
        int height = -1;
        if (undoIcon != null) {
            height = Math.max(height, undoIcon.getIntrinsicHeight());
        }
        if (redoIcon != null) {
            height = Math.max(height, redoIcon.getIntrinsicHeight());
        }
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (undoIcon != null) {
            undoIcon.setColorFilter(colorFilter);
        }
        if (redoIcon != null) {
            redoIcon.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
