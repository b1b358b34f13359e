/*
 * Drives a fingerprint prompt by showing sensor events in a text view and icon and notifying a
 * Listener. Help, failure and error messages appear in the warning colour and revert to the
 * touch-sensor hint 1600 ms later through resetHint. Success cancels any pending revert and
 * reports at once. An error while cancelled is false is shown, then reported to the listener after
 * the same 1600 ms delay. The cancelled field is public and is only read here.
 */
package o;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

public class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * When true, onAuthenticationError shows nothing and never calls listener.onError.
     */
    public boolean cancelled;
    public CancellationSignal cancellationSignal;
    private StringTable strings = app.Injection.strings();
    // Restores the default hint after an error message has been shown.
    private Runnable resetHint = new Runnable() {
        @Override
        public final void run() {
            FingerprintAuthCallback.this.textView.setTextColor(FingerprintAuthCallback.this.textView.getResources().getColor(com.prirero.android.R.color.hint_color, null));
            FingerprintAuthCallback.this.textView.setText(FingerprintAuthCallback.this.strings.getString("event_lock.label.touch_sensor"));
            FingerprintAuthCallback.this.imageView.setImageResource(com.prirero.android.R.drawable.ic_fp_40px);
        }
    };
    public final FingerprintManager manager;
    public final ImageView imageView;
    private final Listener listener;
    private final TextView textView;

    /**
     * Immutable holder for a single FingerprintManager reference.
     */
    public static final class ManagerHolder {
        public final FingerprintManager manager;

        public ManagerHolder(FingerprintManager fingerprintManager) {
            this.manager = fingerprintManager;
        }
    }

    public interface Listener {
        void onAuthenticated();

        void onError();
    }

    public FingerprintAuthCallback(FingerprintManager fingerprintManager, ImageView imageView, TextView textView, Listener listener, byte b) {
        this(fingerprintManager, imageView, textView, listener);
    }

    private FingerprintAuthCallback(FingerprintManager fingerprintManager, ImageView imageView, TextView textView, Listener listener) {
        this.manager = fingerprintManager;
        this.imageView = imageView;
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        if (!this.cancelled) {
            showMessage(charSequence);
            // The listener is told only after the error text has been on screen for 1600 ms, via
            // the image view's message queue.
            this.imageView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    FingerprintAuthCallback.this.listener.onError();
                }
            }, 1600);
        }
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        showMessage(charSequence);
    }

    @Override
    public void onAuthenticationFailed() {
        showMessage(this.strings.getString("event_lock.error.fingerprint_not_recognized"));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult authenticationResult) {
        // Dropping the pending revert stops an earlier message's timer from rewriting the text
        // after success.
        this.textView.removeCallbacks(this.resetHint);
        this.listener.onAuthenticated();
    }

    private void showMessage(CharSequence charSequence) {
        this.imageView.setImageResource(com.prirero.wipo.R.drawable.ic_fingerprint_error);
        this.textView.setText(charSequence);
        this.textView.setTextColor(this.textView.getResources().getColor(com.prirero.android.R.color.warning_color, null));
        // Removing before posting restarts the window. With two messages 1000 ms apart, the second
        // one stays a full 1600 ms instead of reverting 600 ms after it appears.
        this.textView.removeCallbacks(this.resetHint);
        this.textView.postDelayed(this.resetHint, 1600);
    }
}
