package o;

import android.widget.TextView;

/** Holds the text view that slides up into place when first drawn (SlideUpPreDrawListener). */
public class BuilderOwner {
    public TextView textView;
}
