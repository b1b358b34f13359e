package o;

import androidx.paging.LoadType;

public interface PageLoader<Key, Value> {
    /**
     * Results for both methods arrive through the callback, since nothing is returned.
     */
    void loadInitial(Callback<Key, Value> callback);

    void load(LoadType loadType, Callback<Key, Value> callback);
}
