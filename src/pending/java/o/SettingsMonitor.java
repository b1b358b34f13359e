/*
 * Tracks a getGetter value that is recomputed whenever audio devices are added or removed, a
 * broadcast arrives or a watched URI changes. Each of the three listener types creates a fresh
 * value and, only while started is true, stores it and tells the listener if it differs from the
 * stored one. Which sources exist depends on slice_ZRhS8yI.onScreenBlur and on whether
 * getGetter.afc_() returns a URI; a field left null means that source is absent.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

public final class SettingsMonitor {
    public final Handler handler;
    private final Listener listener;
    public final Context context;
    public final BroadcastReceiver receiver;
    public final DeviceCallback deviceCallback;
    public final UriObserver uriObserver;
    public getGetter value;
    public boolean started;

    public SettingsMonitor(Context context, Listener listener) {
        // Only the application context is kept, so the monitor holds no reference to the passed
        // context itself.
        this.context = context.getApplicationContext();
        this.listener = listener;
        // This handler is passed to UriObserver, so content changes are delivered on its thread.
        this.handler = (Handler) slice_ZRhS8yI.ProtoBufTypeBuilder(new Object[0], -1980550754, 1980550764, (int) System.currentTimeMillis());
        // The device callback exists only when onScreenBlur is at least 23 and the receiver only
        // at 21 or more; otherwise each stays null.
        if (slice_ZRhS8yI.onScreenBlur >= 23) {
            this.deviceCallback = new DeviceCallback();
        } else {
            this.deviceCallback = null;
        }
        if (slice_ZRhS8yI.onScreenBlur >= 21) {
            this.receiver = new ConfigReceiver();
        } else {
            this.receiver = null;
        }
        // Without a URI no observer is created and uriObserver stays null.
        Uri uri = getGetter.afc_();
        if (uri != null) {
            ContentResolver contentResolver = this.context.getContentResolver();
            Handler handler = this.handler;
            this.uriObserver = new UriObserver(handler, contentResolver, uri);
            return;
        }
        this.uriObserver = null;
    }

    /**
     * Registers and unregisters an audio device callback on the AudioManager from the context; the
     * handler decides which thread the callbacks run on.
     */
    public static final class Compat {
        public static void registerCallback(Context context, AudioDeviceCallback audioDeviceCallback, Handler handler) {
            ((AudioManager) context.getSystemService("audio")).registerAudioDeviceCallback(audioDeviceCallback, handler);
        }

        public static void unregisterCallback(Context context, AudioDeviceCallback audioDeviceCallback) {
            ((AudioManager) context.getSystemService("audio")).unregisterAudioDeviceCallback(audioDeviceCallback);
        }
    }

    public final class DeviceCallback extends AudioDeviceCallback {

        private DeviceCallback() {
        }

        /**
         * While not started, events neither update value nor notify, so after starting, the first
         * event is compared with whatever value was stored before.
         */
        @Override
        public final void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfoArr) {
            SettingsMonitor monitor;
            getGetter current;
            getGetter newValue;
            monitor = SettingsMonitor.this;
            newValue = getGetter.ProtoBufTypeBuilder(monitor.context);
            if (monitor.started) {
                current = monitor.value;
                if (!newValue.equals(current)) {
                    monitor.value = newValue;
                    monitor.listener.onValueChanged(newValue);
                }
            }
        }

        @Override
        public final void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfoArr) {
            SettingsMonitor monitor;
            getGetter current;
            getGetter newValue;
            monitor = SettingsMonitor.this;
            newValue = getGetter.ProtoBufTypeBuilder(monitor.context);
            if (monitor.started) {
                current = monitor.value;
                if (!newValue.equals(current)) {
                    monitor.value = newValue;
                    monitor.listener.onValueChanged(newValue);
                }
            }
        }
    }

    public final class UriObserver extends ContentObserver {
        public final Uri uri;
        public final ContentResolver resolver;

        public UriObserver(Handler handler, ContentResolver contentResolver, Uri uri) {
            super(handler);
            this.resolver = contentResolver;
            this.uri = uri;
        }

        /**
         * Ignores selfChange and re-reads the value from the context rather than from the URI.
         */
        @Override
        public final void onChange(boolean selfChange) {
            SettingsMonitor monitor;
            getGetter current;
            getGetter newValue;
            monitor = SettingsMonitor.this;
            newValue = getGetter.ProtoBufTypeBuilder(monitor.context);
            if (monitor.started) {
                current = monitor.value;
                if (!newValue.equals(current)) {
                    monitor.value = newValue;
                    monitor.listener.onValueChanged(newValue);
                }
            }
        }
    }

    /**
     * Receives each new value that differs from the previous one while monitoring is started.
     */
    public interface Listener {
        void onValueChanged(getGetter value);
    }

    final class ConfigReceiver extends BroadcastReceiver {
        private ConfigReceiver() {
        }

        ConfigReceiver(byte b) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            SettingsMonitor monitor;
            getGetter current;
            getGetter newValue;
            // Skipping the sticky replay delivered at registration means only later broadcasts can
            // change value, which here is read from the intent as well as the context.
            if (!isInitialStickyBroadcast()) {
                monitor = SettingsMonitor.this;
                newValue = getGetter.afb_(context, intent);
                if (monitor.started) {
                    current = monitor.value;
                    if (!newValue.equals(current)) {
                        monitor.value = newValue;
                        monitor.listener.onValueChanged(newValue);
                    }
                }
            }
        }
    }
}
