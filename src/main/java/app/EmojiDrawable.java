package app;

import android.graphics.drawable.Drawable;

/** The drawable an emoji is drawn with, rebuilt when dirty for the current width and text size. */
public abstract class EmojiDrawable extends Drawable {
    public Object image;
    public int width;
    public float textSize;
    public boolean dirty;

    public abstract void refresh();
}
