/*
 * Watches for the system "audio becoming noisy" broadcast and reports it to a listener on a chosen
 * Handler thread. setEnabled registers or unregisters the inner receiver on the application
 * context. Each matching broadcast is posted to the Handler instead of being handled in onReceive.
 * The registered flag is shared by setEnabled and the posted run, so a broadcast queued just
 * before disabling is dropped rather than delivered.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

final class WebSocket {
    private final Context appContext;
    private final AudioNoisyReceiver receiver;
    boolean registered;

    public WebSocket(Context context, Handler handler, NoisyListener noisyListener) {
        // Registering on the application context ties the receiver to the process rather than to
        // the Context passed in.
        this.appContext = context.getApplicationContext();
        this.receiver = new AudioNoisyReceiver(handler, noisyListener);
    }

    /**
     * The flag makes repeated calls with the same value no-ops, so the receiver is never
     * registered twice or unregistered while not registered, which Android would reject with an
     * exception.
     */
    public final void setEnabled(boolean z) {
        if (z && !this.registered) {
            this.appContext.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!z && this.registered) {
            this.appContext.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    final class AudioNoisyReceiver extends BroadcastReceiver implements Runnable {
        private final Handler handler;
        private final NoisyListener listener;

        public AudioNoisyReceiver(Handler handler, NoisyListener noisyListener) {
            this.handler = handler;
            this.listener = noisyListener;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                this.handler.post(this);
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The flag is checked again because setEnabled(false) may run between the post in
            // onReceive and this callback.
            if (WebSocket.this.registered) {
                this.listener.onNoisy();
            }
        }
    }

    public interface NoisyListener {
        void onNoisy();
    }
}
