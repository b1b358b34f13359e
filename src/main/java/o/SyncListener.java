package o;

import android.content.Context;

import com.prirero.android.PrireRoActivity;
import com.prirero.android.fragments.sync.data.SyncParams;

/**
 * Each change forwards the stored activity, both texts, the params and the new value together to
 * PrireRoActivity.dispatch.
 */
public final class SyncListener implements androidx.lifecycle.Observer<Object> {
    private String firstText;
    private SyncParams params;
    private String secondText;
    private PrireRoActivity activity;

    public SyncListener(PrireRoActivity activity, String firstText, String secondText, SyncParams params) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.params = params;
    }

    @Override
    public final void onChanged(Object value) {
        // The new value is cast to String, so a value of any other type throws ClassCastException
        // here.
        try {
            // The last argument is computed at runtime from a character of a string resource
            PrireRoActivity.dispatch(new Object[]{this.activity, this.firstText, this.secondText, this.params, (String) value},
                    -422479488, 422479488,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.prirero.player.R.string.exo_item_list).substring(0, 4).codePointAt(2) + 1262039618);
        } catch (Throwable thrown) {
            // Every throwable, including checked reflection exceptions, reaches the caller of
            // onChanged unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
