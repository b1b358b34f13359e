package o;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * On success only the cast runs, so a non-ResultTarget result throws ClassCastException; null
 * passes.
 */
public final class ErrorCallbackListener implements OnSuccessListener<Object> {
    public final ResultTarget.Callback callback;
    public final Exception error;

    public ErrorCallbackListener(ResultTarget.Callback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Only checks the type of the result; nothing else is done with it.
        ResultTarget target = (ResultTarget) obj;
    }
}
