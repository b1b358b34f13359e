package internal;

import android.widget.TextView;

/** Holds a text view. */
public class TextViewHolder {
    public TextView view;
}
