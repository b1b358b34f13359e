/*
 * Groups empty nested interfaces alongside one Callback that receives CallbackEvent values.
 */
package app;

public interface FloatingActionButtonCallbacks {
    interface Listener {
    }

    interface Provider {
    }

    interface Callback {
        void onEvent(CallbackEvent data);
    }

    interface Tracker {
    }

    interface Holder {
    }
}
