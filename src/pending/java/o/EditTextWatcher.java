/*
 * Watches an EditText's edits and, based on the Scheduler's shared state, either styles inserted
 * text at once or schedules a RestoreTask that later clears the Scheduler's spans while keeping
 * the selection. Only onTextChanged acts, because both other TextWatcher callbacks are empty. The
 * task is created lazily and reused, and setEnabled cancels it before toggling. RestoreTask holds
 * the view through a WeakReference, so a queued task does not keep the view alive and does nothing
 * once the view is collected.
 */
package o;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;

final class EditTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * Starts true in the constructor and changes only through setEnabled.
     */
    private boolean enabled;
    /**
     * When true, edits are handled even while Scheduler.isActive() is false.
     */
    private final boolean keepOnEmpty;
    /**
     * Built on first use by getTask and reused, so setEnabled can cancel the single instance that
     * may be queued.
     */
    private Scheduler.ScheduledTask task;
    /**
     * Both span settings are passed unchanged to applyStyle; nothing here changes them from
     * Integer.MAX_VALUE and 0.
     */
    private int spanFlags = Integer.MAX_VALUE;
    private int spanType = 0;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    EditTextWatcher(EditText editText, boolean z) {
        this.editText = editText;
        this.keepOnEmpty = z;
        this.enabled = true;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Skips layout-editor previews, disabled or inactive states, edits that remove more than
        // they insert (replacing 3 characters with 1 gives i2 = 3 > i3 = 1), and text that cannot
        // carry spans.
        if (this.editText.isInEditMode() || shouldSkip() || i2 > i3 || !(charSequence instanceof Spannable)) {
            return;
        }
        // State 1 styles the inserted range right away, states 0 and 3 fall through to scheduling
        // the restore task, and any other state leaves the text alone.
        int state = Scheduler.get().getState();
        if (state != 0) {
            if (state != 1) {
                if (state != 3) {
                    return;
                }
            } else {
                Spannable spannable = (Spannable) charSequence;
                // The range covers the i3 inserted characters from the start offset: inserting 4
                // characters at offset 10 styles 10 to 14.
                Scheduler.get().applyStyle(spannable, i, i + i3, this.spanFlags, this.spanType);
                return;
            }
        }
        Scheduler.get().schedule(getTask());
    }

    private boolean shouldSkip() {
        // keepOnEmpty only bypasses the Scheduler.isActive() check; a disabled watcher always
        // skips.
        return !this.enabled || (!this.keepOnEmpty && !Scheduler.isActive());
    }

    private Scheduler.ScheduledTask getTask() {
        if (this.task == null) {
            this.task = new RestoreTask(this.editText);
        }
        return this.task;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        // Setting the current value again does nothing, so a queued task is cancelled only on a
        // real change in either direction.
        if (this.enabled != z) {
            Scheduler.ScheduledTask scheduledTask = this.task;
            if (scheduledTask != null) {
                Scheduler.get().cancel(scheduledTask);
            }
            this.enabled = z;
            if (z) {
                // Re-enabling runs the same restore the task would, but only if the current state
                // is 1.
                restoreSelection(this.editText, Scheduler.get().getState());
            }
        }
    }

    static void restoreSelection(EditText editText, int i) {
        // Acts only for state 1 and a non-null view still attached to a window; RestoreTask always
        // passes 1, so for it only the view's condition matters.
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            // The selection bounds are read before clearSpans and written back after it, so the
            // cursor range survives whatever clearSpans removes.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            Scheduler.get().clearSpans(editableText);
            SelectionUtils.setSelection(editableText, selectionStart, selectionEnd);
        }
    }

    static class RestoreTask extends Scheduler.ScheduledTask {
        private final Reference<EditText> editTextRef;

        RestoreTask(EditText editText) {
            // While the task waits, the view can be collected; get() then returns null and
            // restoreSelection returns without work.
            this.editTextRef = new java.lang.ref.WeakReference(editText);
        }

        @Override // o.Scheduler.ScheduledTask
        public void run() {
            super.run();
            EditTextWatcher.restoreSelection(this.editTextRef.get(), 1);
        }
    }
}
