/*
 * Numeric text field whose text is a number followed by a fixed unit suffix, such as a value with
 * " px" after it. setUnitLabel must run first: it derives the suffix, the range, the validation
 * pattern and the listeners. On each edit, text that fails the pattern is reparsed, clamped to the
 * range and rewritten, and selection changes keep the cursor in front of the suffix.
 */
package app;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.un;

import java.util.Locale;
import java.util.regex.Pattern;

public class UnitEditText extends androidx.appcompat.widget.AppCompatEditText {
    private int minimumValue;
    private int maximumValue;
    /**
     * The fallback when parsing yields no number; it is not clamped to the range.
     */
    public int defaultValue;
    private TextWatcher watcher;
    private View.OnFocusChangeListener focusChangeListener;
    private TextView.OnEditorActionListener editorActionListener;
    private Pattern pattern;
    private String unitLabel;
    private int unitLength;
    /**
     * Literal suffix text, found by formatting the label and removing every digit.
     */
    public String format;
    private OnValueSetListener onValueSetListener;

    public UnitEditText(Context context) {
        super(context);
        this.unitLabel = "";
        this.unitLength = 0;
        this.setImeOptions(6);
        this.unitLabel = "";
    }

    public UnitEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.unitLabel = "";
        this.unitLength = 0;
        this.setImeOptions(6);
        this.unitLabel = "";
    }

    public UnitEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.unitLabel = "";
        this.unitLength = 0;
        this.setImeOptions(6);
        this.unitLabel = "";
    }

    public interface OnValueSetListener {
        void onValueSet(UnitEditText view, int value);
    }

    // Accepts up to as many digits as the maximum has, followed by the unit suffix.
    private void updatePattern(int maximum) {
        this.pattern = Pattern.compile(String.format(Locale.US, "^\\d{0,%d}%s$", String.valueOf(maximum).length(), Pattern.quote(this.format)));
    }

    /**
     * Every non-digit is removed, so "-5 px" parses as 5. An empty result or an int overflow falls
     * back to defaultValue. Example: "150 px" with a maximum of 100 gives 100.
     */
    public final int parseValue(String s) {
        int value;
        s = s.replaceAll("[^0-9]", "").trim();
        try {
            int parsed = Integer.parseInt(s);
            value = Math.max(this.minimumValue, Math.min(parsed, this.maximumValue));
        } catch (NumberFormatException numberFormatException) {
            value = this.defaultValue;
        }
        return value;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (this.unitLength > this.length()) {
            return;
        }
        if (selStart > this.length() - this.unitLength || selEnd > this.length() - this.unitLength) {
            this.setSelection(this.length() - this.unitLength);
        }
    }

    public void setDefaultValue(int value) {
        this.defaultValue = value;
    }

    /**
     * The pattern is rebuilt, so the allowed digit count follows the new maximum.
     */
    public void setMaximumValue(int value) {
        this.updatePattern(value);
        this.maximumValue = value;
    }

    public void setMinimumValue(int value) {
        this.minimumValue = value;
    }

    /**
     * The listener receives defaultValue as stored, while the text shows it clamped.
     */
    public void setTextToDefault() {
        this.setTextToFormat(this.defaultValue);
        if (this.onValueSetListener != null) {
            this.onValueSetListener.onValueSet(this, this.defaultValue);
        }
    }

    /**
     * The unitLabel format string must accept one integer.
     */
    public void setTextToFormat(int value) {
        this.setText(String.format(Locale.US, this.unitLabel, Math.max(this.minimumValue, Math.min(value, this.maximumValue))));
    }

    /**
     * Example: a label of "%d px" with value 12 renders "12 px", so the format becomes " px" and
     * the unit length 3. Any digits in the label's literal text are removed as well. The minimum
     * and maximum are widened so that the range always contains value.
     */
    public void setUnitLabel(String label, int value, int minimum, int maximum, OnValueSetListener onValueSetListener) {
        ik.a((Object) label, "unitLabel");
        this.unitLabel = label;
        this.format = String.format(Locale.US, label, value).replaceAll("[0-9]", "");
        this.unitLength = this.format.length();
        this.defaultValue = value;
        if (minimum > value) {
            this.minimumValue = value;
        } else {
            this.minimumValue = minimum;
        }
        this.maximumValue = maximum < value ? value : maximum;
        this.updatePattern(this.maximumValue);
        this.onValueSetListener = onValueSetListener;
        // The previous watcher is removed so repeated calls do not stack validators.
        if (this.watcher != null) {
            this.removeTextChangedListener(this.watcher);
        }
        // Matching text is left as typed. Any other text is rewritten with the clamped value; for
        // a non-negative range the rewritten text matches, so the nested callback triggered by
        // setText returns at once.
        this.watcher = new un(){

            @Override
            public final void afterTextChanged(Editable editable) {
                if (UnitEditText.this.pattern.matcher(editable.toString()).matches()) {
                    return;
                }
                UnitEditText view = UnitEditText.this;
                Editable text = view.getText();
                int current = text == null ? view.defaultValue : view.parseValue(text.toString());
                view.setText(String.format(Locale.US, view.unitLabel, Math.max(view.minimumValue, Math.min(current, view.maximumValue))));
                EditText editText = view;
                // Selects the digits, from the start up to where the suffix begins.
                editText.setSelection(0, editText.getText().toString().lastIndexOf(view.format));
            }};
        this.addTextChangedListener(this.watcher);
        if (this.focusChangeListener != null) {
            this.setOnFocusChangeListener(null);
        }
        // The focus and editor-action listeners are replaced on every call, and the action
        // listener is given the new value callback.
        this.setOnFocusChangeListener(this.focusChangeListener = new UnitEditTextFocusListener(this));
        if (this.editorActionListener != null) {
            this.setOnEditorActionListener(null);
        }
        this.setOnEditorActionListener(this.editorActionListener = new o.EditorActionListener(this, onValueSetListener));
    }

}
