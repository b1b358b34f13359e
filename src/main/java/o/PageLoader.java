package o;

import androidx.paging.LoadType;

public interface PageLoader<Key, Value> {
    /** Takes the loaded page of values and the keys of its neighbours. */
    interface Callback<Key, Value> {
        void onResult(java.util.List<Value> data, Key prevKey, Key nextKey);
    }

    /**
     * Results for both methods arrive through the callback, since nothing is returned.
     */
    void loadInitial(Callback<Key, Value> callback);

    void load(LoadType loadType, Callback<Key, Value> callback);
}
