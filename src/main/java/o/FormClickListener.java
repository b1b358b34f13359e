/*
 * Android click listener that, on every click, passes its stored CompletionState to
 * CompletionState.complete.
 */
package o;

import android.view.View;

public final class FormClickListener implements View.OnClickListener {
    private CompletionState state;

    @Override
    public final void onClick(View view) {
        CompletionState.complete(this.state);
    }

    public FormClickListener(CompletionState completionState) {
        this.state = completionState;
    }
}
