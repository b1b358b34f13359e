package o;

import android.content.Intent;
import android.os.SystemClock;

import com.prirero.android.appreload.BaseAppReloadReceiver;

import java.util.HashMap;

/**
 * A reload receiver that spaces updates out: after an update, reloads arriving within
 * {@link DelayHandler#TIMEOUT_MILLIS} are held back and handed on together once the delay ends
 * (see app.DelayedUpdateReceiver). A reload intent names a changed document in
 * {@link #EXTRA_CHANGED_DOCUMENT}; an in-app notice is its action with the notice's payload in
 * {@link InAppNotificationPresenter#EXTRA_PAYLOAD}.
 */
public abstract class ReloadIntentReceiver extends BaseAppReloadReceiver implements DelayListener {

    public static final String EXTRA_CHANGED_DOCUMENT = "changed_document";

    private final DelayHandler delayHandler = new DelayHandler(this);
    private long lastUpdateMillis = -1;

    protected boolean isDocumentChanged(Intent intent) {
        return intent.hasExtra(EXTRA_CHANGED_DOCUMENT);
    }

    protected boolean isInAppNotificationFired(Intent intent) {
        return intent.hasExtra(InAppNotificationPresenter.EXTRA_PAYLOAD);
    }

    @SuppressWarnings("unchecked")
    protected HashMap<String, Object> getChangedDocument(Intent intent) {
        return (HashMap<String, Object>) intent.getSerializableExtra(EXTRA_CHANGED_DOCUMENT);
    }

    protected String getInAppNotificationName(Intent intent) {
        return intent.getAction();
    }

    @SuppressWarnings("unchecked")
    protected HashMap<String, Object> getInAppNotificationData(Intent intent) {
        return (HashMap<String, Object>) intent.getSerializableExtra(InAppNotificationPresenter.EXTRA_PAYLOAD);
    }

    /** True while a delay runs or the last update is less than the delay ago. */
    protected boolean shouldDelayUpdate() {
        return delayHandler.hasMessages(0)
                || (lastUpdateMillis >= 0 && SystemClock.elapsedRealtime() - lastUpdateMillis < DelayHandler.TIMEOUT_MILLIS);
    }

    /** Starts the delay, unless one already runs; {@link #onDelayFinished()} is called at its end. */
    protected void issueUpdateDelay() {
        if (!delayHandler.hasMessages(0)) {
            delayHandler.sendEmptyMessageDelayed(0, DelayHandler.TIMEOUT_MILLIS);
        }
    }

    protected void markUpdateAsDone() {
        lastUpdateMillis = SystemClock.elapsedRealtime();
    }
}
