/*
 * Material-themed autocomplete field that keeps its own DropDownPopup in step with the adapter and
 * shows it instead of the default drop-down while touch exploration is on. Inside a
 * TextInputLayout it takes its hint from that layout and widens itself to fit the widest list
 * item. Item clicks in the popup update the text, forward to any registered item click listener
 * with the popup's views, then close the popup.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.ListAdapter;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public final class DropDownAutoComplete extends AutoCompleteBase {
    private final Rect tempRect;
    private final AccessibilityManager accessibilityManager;
    final DropDownPopup dropDownPopup;

    public DropDownAutoComplete(Context context) {
        this(context, (AttributeSet) null);
    }

    public DropDownAutoComplete(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.autoCompleteTextViewStyle);
    }

    public DropDownAutoComplete(Context context, AttributeSet attributeSet, int i) {
        // The base class is given a theme-wrapped context, so getContext() below returns that
        // wrapped context and all style lookups use it.
        super(ThemeOverlayUtils.wrapWithMaterialTheme(context, attributeSet, i, 0), attributeSet, i);
        Context context2;
        tempRect = new Rect();
        context2 = getContext();
        ThemeEnforcement.checkCompatibleTheme(context2, attributeSet, i, R.style.Widget_AppCompat_AutoCompleteTextView);
        ThemeEnforcement.checkTextAppearance(context2, attributeSet, R.styleable.MaterialAutoCompleteTextView, i, R.style.Widget_AppCompat_AutoCompleteTextView, new int[0]);
        TypedArray obtainStyledAttributes = context2.obtainStyledAttributes(attributeSet, R.styleable.MaterialAutoCompleteTextView, i, R.style.Widget_AppCompat_AutoCompleteTextView);
        // An explicit inputType of 0 removes the key listener, which stops the field from
        // accepting typed text.
        if (obtainStyledAttributes.hasValue(R.styleable.MaterialAutoCompleteTextView_android_inputType) && obtainStyledAttributes.getInt(R.styleable.MaterialAutoCompleteTextView_android_inputType, 0) == 0) {
            setKeyListener(null);
        }
        this.accessibilityManager = (AccessibilityManager) context2.getSystemService("accessibility");
        this.dropDownPopup = new DropDownPopup(context2);
        this.dropDownPopup.setModal(true);
        this.dropDownPopup.setAnchorView(this);
        this.dropDownPopup.setInputMethodMode(2);
        // The popup starts with whatever adapter the base class already has; setAdapter keeps the
        // two in step later.
        this.dropDownPopup.setAdapter(getAdapter());
        this.dropDownPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Object selectedItem;
                // A negative position means the click did not come from a list row, so the popup's
                // current selection is used instead.
                if (i < 0) {
                    selectedItem = dropDownPopup.getSelectedItem();
                } else {
                    selectedItem = getAdapter().getItem(i);
                }
                updateText(selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    // The listener always receives the popup's list view, with the popup's
                    // selected view, position and id substituted when no row view or position was
                    // given.
                    if (view == null || i < 0) {
                        view = dropDownPopup.getSelectedView();
                        i = dropDownPopup.getSelectedItemPosition();
                        j = dropDownPopup.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(dropDownPopup.getListView(), view, i, j);
                }
                dropDownPopup.dismiss();
            }
        });
        // The attributes are recycled only after every value has been read.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void showDropDown() {
        AccessibilityManager accessibilityManager = this.accessibilityManager;
        // A missing accessibility manager is treated as touch exploration being off.
        if (accessibilityManager == null || !accessibilityManager.isTouchExplorationEnabled()) {
            super.showDropDown();
        } else {
            this.dropDownPopup.show();
        }
    }

    @Override
    public final <T extends ListAdapter & Filterable> void setAdapter(T t) {
        super.setAdapter(t);
        // Reads back through getAdapter so the popup gets exactly the adapter the base class
        // stored, including null.
        this.dropDownPopup.setAdapter(getAdapter());
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout findTextInputLayout = findTextInputLayout();
        if (findTextInputLayout != null && findTextInputLayout.printStackTrace && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("")) {
            setHint("");
        }
    }

    @Override
    public final CharSequence getHint() {
        TextInputLayout findTextInputLayout = findTextInputLayout();
        // Without an enclosing TextInputLayout, or when its printStackTrace flag is off, the
        // field's own hint applies; otherwise the layout's setCurrentDocument value is returned
        // only while isLayoutRequested is set, and null otherwise.
        if (findTextInputLayout == null || !findTextInputLayout.printStackTrace) {
            return super.getHint();
        }
        if (findTextInputLayout.isLayoutRequested) {
            return findTextInputLayout.setCurrentDocument;
        }
        return null;
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; other modes keep the base measurement
        // unchanged.
        if (View.MeasureSpec.getMode(i) == Integer.MIN_VALUE) {
            int measuredWidth = getMeasuredWidth();
            ListAdapter adapter = getAdapter();
            TextInputLayout findTextInputLayout = findTextInputLayout();
            int i3 = 0;
            if (adapter != null && findTextInputLayout != null) {
                // Items are measured with UNSPECIFIED specs so each reports its natural width.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), 0);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), 0);
                // Measure at most 15 items ending near the current selection.
                int max = Math.max(0, this.dropDownPopup.getSelectedItemPosition());
                // With selection 30 and 40 items the window is 25 to 39; with no selection (-1)
                // and 100 items it is 0 to 14, never more than 15 items.
                int min = Math.min(adapter.getCount(), max + 15);
                int max2 = Math.max(0, min - 15);
                View view = null;
                int i4 = 0;
                for (int i5 = max2; i5 < min; i5++) {
                    int itemViewType = adapter.getItemViewType(i5);
                    // A row view is reused as convertView only while the item view type stays the
                    // same, starting from type 0.
                    if (itemViewType != i4) {
                        view = null;
                        i4 = itemViewType;
                    }
                    view = adapter.getView(i5, view, findTextInputLayout);
                    if (view.getLayoutParams() == null) {
                        // Views lacking layout params get wrap-content on both axes so measure has
                        // params to work with.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }
                    view.measure(makeMeasureSpec, makeMeasureSpec2);
                    i3 = Math.max(i3, view.getMeasuredWidth());
                }
                Drawable background = this.dropDownPopup.getBackground();
                if (background != null) {
                    background.getPadding(this.tempRect);
                    i3 += this.tempRect.left + this.tempRect.right;
                }
                // The content width also gains the popup background's padding and the measured
                // width of the layout's scheduleImpl view.
                i3 += findTextInputLayout.scheduleImpl.getMeasuredWidth();
            }
            // The final width is the larger of the base width and the content width, capped at the
            // spec's size; with no adapter or layout the content width stays 0.
            setMeasuredDimension(Math.min(Math.max(measuredWidth, i3), View.MeasureSpec.getSize(i)), getMeasuredHeight());
        }
    }

    /**
     * Walks every ancestor and returns the nearest TextInputLayout, or null if none is found.
     */
    private TextInputLayout findTextInputLayout() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private <T extends ListAdapter & Filterable> void updateText(Object selectedItem) {
        if (Build.VERSION.SDK_INT >= 17) {
            // From API 17 the filter flag set to false stops the new text from starting a
            // filtering pass.
            setText(convertSelectionToString(selectedItem), false);
            return;
        }
        ListAdapter adapter = getAdapter();
        // On older levels the adapter is detached while the text is set so no filtering runs, then
        // restored; the popup's adapter is cleared and restored along with it.
        setAdapter(null);
        setText(convertSelectionToString(selectedItem));
        setAdapter((T) adapter);
    }
}
