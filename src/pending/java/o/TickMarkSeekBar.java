package o;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * TickMarkSeekBar class is a {@link SeekBar} implementation, which supports showing ticks marks
 * for seek bar.
 */
public class TickMarkSeekBar extends SeekBar {
    /** Delegated implementation of this View class. */
    private final SeekBarTickMarkHelper proxy;

    public TickMarkSeekBar(Context context) {
        this(context, null);
    }

    public TickMarkSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr default style attribute
     */
    public TickMarkSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ThemeHelper.checkWindowActionBar(this, getContext());

        proxy = new SeekBarTickMarkHelper(this);
        proxy.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        proxy.drawTickMarks(canvas);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        proxy.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        proxy.jumpDrawablesToCurrentState();
    }

}
