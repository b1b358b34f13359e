/*
 * Adapts AsyncTask to work with no parameters, progress or result: the final overrides forward to
 * no-argument hooks that subclasses implement or override.
 */
package support;

import com.prirero.android.concurrent.AsyncTask;

public abstract class SimpleAsyncTask extends AsyncTask<Void, Void, Void> {
    protected abstract void doInBackground() throws Exception;

    @Override
    protected final Void doInBackground(Void... voidArr) throws Exception {
        doInBackground();
        // The result type is Void, so null is the only possible value.
        return null;
    }

    @Override
    protected final void onSuccess(Void voidR) {
        onSuccess();
    }

    public void onSuccess() {
    }
}
