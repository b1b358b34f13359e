/*
 * Binds a TimeModel to two chip text inputs, one for hours and one for minutes, plus an AM/PM
 * toggle that exists only for one model mode. Text watchers push typed values into the model, and
 * updateTextInputs pushes model values back into the fields with those watchers detached, so the
 * two directions do not feed each other. Clicking a chip calls setSelection with the number stored
 * in its tag, which records the selection in the model and checks the matching chip. A
 * ClockInputHandler owns key and editor-action handling on the edit fields, and hide closes the
 * soft keyboard before hiding the layout.
 */
package app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.TimeModel;

import java.lang.reflect.Field;
import java.util.Locale;

public class TimeTextInputPresenter implements ClockPickerView.ClockController, ClockPresenter {
    /**
     * Minutes go straight into the model's ProtoBufTypeBuilder field modulo 60, e.g. "75" stores
     * 15; empty text stores 0.
     */
    private final TextWatcher minuteTextWatcher = new TextWatcherAdapter() {
        @Override
        public final void afterTextChanged(Editable editable) {
            // Text that fails to parse, such as a number too large for an int, throws before the
            // assignment, so the previous minute stays.
            try {
                if (TextUtils.isEmpty(editable)) {
                    TimeTextInputPresenter.this.timeModel.ProtoBufTypeBuilder = 0;
                } else {
                    TimeTextInputPresenter.this.timeModel.ProtoBufTypeBuilder = Integer.parseInt(editable.toString()) % 60;
                }
            } catch (NumberFormatException ignored) {
            }
        }
    };
    /**
     * Hours are passed to ProtoBufTypeBuilder(int) without reduction here; empty text passes 0,
     * and unparseable text leaves the model unchanged.
     */
    private final TextWatcher hourTextWatcher = new TextWatcherAdapter() {
        @Override
        public final void afterTextChanged(Editable editable) {
            try {
                if (TextUtils.isEmpty(editable)) {
                    TimeTextInputPresenter.this.timeModel.ProtoBufTypeBuilder(0);
                } else {
                    TimeTextInputPresenter.this.timeModel.ProtoBufTypeBuilder(Integer.parseInt(editable.toString()));
                }
            } catch (NumberFormatException ignored) {
            }
        }
    };
    private final EditText hourEditText;
    public final ChipTextInputView hourInput;
    /**
     * Set only when the model's effectTypeIsVoIP is 0 and stays null otherwise, which
     * updateCheckedPeriod checks before using it.
     */
    private ClockPeriodToggle periodToggle;
    public final ChipTextInputView minuteInput;
    private final EditText minuteEditText;
    private final ClockInputHandler clockInputHandler;
    public final TimeModel timeModel;
    private final LinearLayout timePickerView;

    public TimeTextInputPresenter(LinearLayout linearLayout, TimeModel model) {
        this.timePickerView = linearLayout;
        this.timeModel = model;
        Resources resources = linearLayout.getResources();
        this.minuteInput = (ChipTextInputView) linearLayout.findViewById(com.google.android.material.R.id.material_minute_text_input);
        this.hourInput = (ChipTextInputView) linearLayout.findViewById(com.google.android.material.R.id.material_hour_text_input);
        TextView minuteLabel = (TextView) this.minuteInput.findViewById(com.google.android.material.R.id.material_label);
        TextView hourLabel = (TextView) this.hourInput.findViewById(com.google.android.material.R.id.material_label);
        minuteLabel.setText(resources.getString(com.google.android.material.R.string.material_timepicker_minute));
        hourLabel.setText(resources.getString(com.google.android.material.R.string.material_timepicker_hour));
        // The click listener below reads these tags and passes them to setSelection, which
        // compares against exactly 12 and 10, so the values here and there must stay in step.
        this.minuteInput.setTag(com.google.android.material.R.id.selection_type, 12);
        this.hourInput.setTag(com.google.android.material.R.id.selection_type, 10);
        if (model.effectTypeIsVoIP == 0) {
            this.periodToggle = (ClockPeriodToggle) this.timePickerView.findViewById(com.google.android.material.R.id.material_clock_period_toggle);
            this.periodToggle.checkedListeners.add(new ClockPeriodToggle.OnPeriodCheckedListener() {
                @Override
                public final void onCheckedChanged(int checkedId, boolean isChecked) {
                    // The PM button id maps to 1 and any other checked id to 0, written through
                    // effectTypeIsVoIP(int).
                    TimeTextInputPresenter.this.timeModel.effectTypeIsVoIP(checkedId == com.google.android.material.R.id.material_clock_period_pm_button ? 1 : 0);
                }
            });
            this.periodToggle.setVisibility(0);
            // Brings the toggle's checked button in line with the model as soon as the toggle is
            // shown.
            updateCheckedPeriod();
        }
        View.OnClickListener selectionClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TimeTextInputPresenter.this.setSelection(((Integer) view.getTag(com.google.android.material.R.id.selection_type)).intValue());
            }
        };
        this.hourInput.setOnClickListener(selectionClickListener);
        this.minuteInput.setOnClickListener(selectionClickListener);
        // The allowed input for each field is decided by filters taken from the model, not by this
        // class.
        this.hourInput.addInputFilter(model.native_onBookmarkMouseUpEvent);
        this.minuteInput.addInputFilter(model.BuiltInFictitiousFunctionClassFactory);
        this.hourEditText = this.hourInput.textInputLayout.editText;
        this.minuteEditText = this.minuteInput.textInputLayout.editText;
        if (Build.VERSION.SDK_INT < 21) {
            // Below API 21 both cursors are tinted with the theme's colorPrimary, resolved against
            // this layout's context.
            int cursorColor = ThemeColors.resolveColor(this.timePickerView.getContext(), com.google.android.material.R.attr.colorPrimary, this.timePickerView.getClass().getCanonicalName());
            tintCursor(this.hourEditText, cursorColor);
            tintCursor(this.minuteEditText, cursorColor);
        }
        // The handler gets both chips and the model; its listeners are attached to the edit fields
        // further down.
        this.clockInputHandler = new ClockInputHandler(this.hourInput, this.minuteInput, model);
        this.hourInput.setChipDelegate(new ChipSelectionDelegate(this.timePickerView.getContext(), com.google.android.material.R.string.material_hour_selection));
        this.minuteInput.setChipDelegate(new ChipSelectionDelegate(this.timePickerView.getContext(), com.google.android.material.R.string.material_minute_selection));
        // updateTextInputs below detaches and reattaches these watchers, so filling the fields
        // with the model's values does not write back into the model.
        this.hourEditText.addTextChangedListener(this.hourTextWatcher);
        this.minuteEditText.addTextChangedListener(this.minuteTextWatcher);
        updateTextInputs(model);
        ClockInputHandler inputHandler = this.clockInputHandler;
        TextInputLayout hourLayout = inputHandler.hourInput.textInputLayout;
        TextInputLayout minuteLayout = inputHandler.minuteInput.textInputLayout;
        EditText hourField = hourLayout.editText;
        EditText minuteField = minuteLayout.editText;
        hourField.setImeOptions(268435461);
        minuteField.setImeOptions(268435462);
        // Only the hour field receives the editor-action listener, while both fields get the key
        // listener.
        hourField.setOnEditorActionListener(inputHandler);
        hourField.setOnKeyListener(inputHandler);
        minuteField.setOnKeyListener(inputHandler);
    }

    /**
     * Formats minutes from the ProtoBufTypeBuilder field and hours from ProtoBufTypeBuilder() as
     * two zero-padded digits in the resources' locale, e.g. 7 and 9 become "07" and "09".
     */
    private void updateTextInputs(TimeModel model) {
        this.hourEditText.removeTextChangedListener(this.hourTextWatcher);
        this.minuteEditText.removeTextChangedListener(this.minuteTextWatcher);
        Locale locale = this.timePickerView.getResources().getConfiguration().locale;
        String minuteText = String.format(locale, "%02d", new Object[]{Integer.valueOf(model.ProtoBufTypeBuilder)});
        String hourText = String.format(locale, "%02d", new Object[]{Integer.valueOf(model.ProtoBufTypeBuilder())});
        this.minuteInput.setText(minuteText);
        this.hourInput.setText(hourText);
        this.hourEditText.addTextChangedListener(this.hourTextWatcher);
        this.minuteEditText.addTextChangedListener(this.minuteTextWatcher);
        // Also syncs the period toggle, so one call refreshes every control from the model.
        updateCheckedPeriod();
    }

    /**
     * Picks the AM button when the model's setIconSize is 0 and PM otherwise; it does nothing
     * without a toggle, when that button is already the toggle's checkedId, or when the id is not
     * found.
     */
    private void updateCheckedPeriod() {
        ClockPeriodToggle clockPeriodToggle = this.periodToggle;
        if (clockPeriodToggle != null) {
            int buttonId = this.timeModel.setIconSize == 0 ? com.google.android.material.R.id.material_clock_period_am_button : com.google.android.material.R.id.material_clock_period_pm_button;
            if (buttonId != clockPeriodToggle.checkedId) {
                MaterialButton button = (MaterialButton) clockPeriodToggle.findViewById(buttonId);
                if (button != null) {
                    button.setChecked(true);
                }
            }
        }
    }

    @Override
    public final void setSelection(int i) {
        // The selection is stored in the model's onScreenBlur; 12 checks the minute chip, 10 the
        // hour chip, and any other value leaves both unchecked.
        this.timeModel.onScreenBlur = i;
        this.minuteInput.setChecked(i == 12);
        this.hourInput.setChecked(i == 10);
        updateCheckedPeriod();
    }

    @Override
    public final void show() {
        this.timePickerView.setVisibility(0);
    }

    @Override
    public final void hide() {
        // Without a focused child there is no window token to pass to the keyboard service, so the
        // layout is hidden directly.
        View focusedChild = this.timePickerView.getFocusedChild();
        if (focusedChild == null) {
            this.timePickerView.setVisibility(8);
            return;
        }
        // The keyboard is closed through the focused child's window token before the layout is
        // hidden; a null manager skips that step.
        InputMethodManager inputMethodManager = SystemServices.getSystemService(this.timePickerView.getContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
        }
        this.timePickerView.setVisibility(8);
    }

    @Override
    public final void updateTime() {
        // Rereads the model into both fields and the period toggle.
        updateTextInputs(this.timeModel);
    }

    // Tints the text cursor through reflection on TextView internals; failures are ignored.
    private static void tintCursor(EditText editText, int i) {
        try {
            Context context = editText.getContext();
            // The cursor resource id is read from TextView's private field, then the editor object
            // that holds the cursor drawables is fetched.
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            int cursorRes = cursorResField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field cursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            // The drawable loaded from that id is tinted with SRC_IN, so colour i fills its shape,
            // and the same drawable fills both slots of the editor's array.
            Drawable cursorDrawable = DrawableLoader.loadDrawable(context, cursorRes);
            cursorDrawable.setColorFilter(i, PorterDuff.Mode.SRC_IN);
            // Catching Throwable means a missing field, a null editor or a failed load leaves the
            // cursor as it was.
            cursorDrawableField.set(editor, new Drawable[]{cursorDrawable, cursorDrawable});
        } catch (Throwable ignored) {
        }
    }
}
