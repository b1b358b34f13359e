/*
 * A contract for a component that is tied to a ScrollState through init and reports requests and
 * state changes to a Listener given by setListener. It exposes an active flag, its current mode,
 * and checks for enabled modes and items. It saves and restores its state as a Parcelable.
 */
package o;

import android.content.Context;
import android.os.Parcelable;

public interface SavedStateController {

    interface Listener {
        boolean onRequest(ScrollState savedItemsController);

        void onStateChanged(ScrollState savedItemsController, boolean created);
    }

    void init(Context context, ScrollState savedItemsController);

    void setListener(SavedStateController.Listener listener);

    boolean isActive();

    void setActive(boolean active);

    boolean isHandled(Mode mode);

    boolean isItemEnabled(Item item);

    int getMode();

    Parcelable saveState();

    void restoreState(Parcelable state);

    boolean isModeEnabled(Mode mode);

    void attachPresenter(ScrollState presenter, boolean isBeingHidden);
}
