/*
 * Immutable pairing of an action list with a timestamp that can be rebuilt from a Bundle through
 * CREATOR. CREATOR reads field key 0 as a list of per-action Bundles, decoding each with
 * Action.CREATOR, and reads the timestamp from key 1.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class ActionsBundle implements Bundleable {

    public static final ActionsBundle EMPTY =
            new ActionsBundle(
                    /* actions= */ ImmutableList.of(), /* timestamp= */ 0L);

    public final ImmutableList<Action> actions;
    public final long timestamp;

    public ActionsBundle(List<Action> actions, long timestamp) {
        // The list is copied into an ImmutableList, so later changes to the caller's list do not
        // show here; null elements make copyOf throw.
        this.actions = ImmutableList.copyOf(actions);
        this.timestamp = timestamp;
    }

    private static final String PARCELABLE_LIST_KEY = Util.keyForField(0);

    private static final String TIMESTAMP_KEY = Util.keyForField(1);

    public static final Bundleable.Creator CREATOR;

    static {
        CREATOR =
                bundle -> {
                    ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(PARCELABLE_LIST_KEY);
                    // A missing list gives no actions, and a missing timestamp reads as 0 from
                    // getLong.
                    ImmutableList<Action> actions =
                            parcelableArrayList == null
                                    ? ImmutableList.of()
                                    : BundleLists.fromBundleList(
                                    Action.CREATOR, parcelableArrayList);
                    long timestamp = bundle.getLong(TIMESTAMP_KEY);
                    return new ActionsBundle(actions, timestamp);
                };
    }
}
