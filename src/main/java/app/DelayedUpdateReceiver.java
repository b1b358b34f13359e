/*
 * Reload-intent receiver that sends each intent either straight to a subclass callback or, while
 * updates are delayed, into buffers that are flushed when the delay ends. A changed document goes
 * to onDocumentChanged, in-app notification data goes to onNotificationData keyed by name, and any
 * other intent goes to onNotify. Each immediate dispatch and each flush ends with
 * markUpdateAsDone.
 */
package app;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import o.ReloadIntentReceiver;

public abstract class DelayedUpdateReceiver extends ReloadIntentReceiver {
    /**
     * Changed documents buffered in arrival order while updates are delayed; emptied after each
     * flush.
     */
    LinkedList<HashMap<String, Object>> receivedDelayedChanges = new LinkedList<>();
    /**
     * Buffered in-app notification payloads grouped by notification name, with each list kept in
     * arrival order.
     */
    Map<String, ArrayList<HashMap<String, Object>>> receivedDelayedNoticesData = new HashMap<>();

    /**
     * No-op by default, so subclasses may ignore in-app notification data.
     */
    protected void onNotificationData(Map<String, ArrayList<HashMap<String, Object>>> data) {
    }

    protected abstract void onDocumentChanged(List<HashMap<String, Object>> list);

    protected abstract void onNotify();

    @Override
    public void handleReloadIntent(Intent intent) {
        // A document change takes priority: when both flags hold, only the document branch runs.
        boolean isDocChanged = isDocumentChanged(intent);
        boolean isInAppNotification = isInAppNotificationFired(intent);
        if (!shouldDelayUpdate()) {
            if (isDocChanged) {
                onDocumentChanged(Collections.singletonList(getChangedDocument(intent)));
            } else if (isInAppNotification) {
                Map<String, ArrayList<HashMap<String, Object>>> map = new HashMap<>();
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                list.add(getInAppNotificationData(intent));
                map.put(getInAppNotificationName(intent), list);
                // The callback receives an unmodifiable map with a single name mapped to a
                // one-item list.
                onNotificationData(Collections.unmodifiableMap(map));
            } else {
                onNotify();
            }
            markUpdateAsDone();
            return;
        }
        // On the delayed path, intents that are neither kind buffer nothing but still call
        // issueUpdateDelay. If nothing else arrives, onDelayFinished then falls back to onNotify.
        if (isDocChanged) {
            this.receivedDelayedChanges.add(getChangedDocument(intent));
        } else if (isInAppNotification) {
            ArrayList<HashMap<String, Object>> inAppNotifications = this.receivedDelayedNoticesData.get(getInAppNotificationName(intent));
            if (inAppNotifications == null) {
                inAppNotifications = new ArrayList<>();
                this.receivedDelayedNoticesData.put(getInAppNotificationName(intent), inAppNotifications);
            }
            inAppNotifications.add(getInAppNotificationData(intent));
        }
        issueUpdateDelay();
    }

    @Override
    public void onDelayFinished() {
        // Despite its name, hasNotifications tracks buffered document changes.
        boolean hasNotifications = !this.receivedDelayedChanges.isEmpty();
        boolean hasInAppNotifications = !this.receivedDelayedNoticesData.isEmpty();
        // onNotify fires only when both buffers are empty. Otherwise document changes are
        // delivered before notices, and onNotify is not called.
        if (!hasNotifications && !hasInAppNotifications) {
            onNotify();
        } else {
            if (hasNotifications) {
                // Callbacks get copies, so the clear() calls below do not empty what they
                // received.
                onDocumentChanged(Collections.unmodifiableList(new LinkedList<>(this.receivedDelayedChanges)));
            }
            if (hasInAppNotifications) {
                onNotificationData(Collections.unmodifiableMap(new HashMap<>(this.receivedDelayedNoticesData)));
            }
        }
        this.receivedDelayedChanges.clear();
        this.receivedDelayedNoticesData.clear();
        markUpdateAsDone();
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
