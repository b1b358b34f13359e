/*
 * Builds a vertical pair of children in code: a TextView showing the given label above an EditText
 * whose hint repeats that same label. The two shorter constructors pass null attributes and then a
 * zero default style on to the full one, where both children are made.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input field under its label: the label text is given by the subclass, the input is a plain
 * text field.
 */
public class LabeledInputField extends LinearLayout {
    public final TextView label;
    public final EditText input;

    public LabeledInputField(Context context, String label) {
        this(context, null, label);
    }

    public LabeledInputField(Context context, AttributeSet attrs, String label) {
        this(context, attrs, 0, label);
    }

    public LabeledInputField(Context context, AttributeSet attrs, int defStyleAttr, String label) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.label = new TextView(context);
        this.label.setText(label);
        this.input = new EditText(context);
        this.input.setHint(label);
        // Both children span the parent's width and wrap their own height, so the input sits
        // directly under its label.
        addView(this.label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(this.input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
