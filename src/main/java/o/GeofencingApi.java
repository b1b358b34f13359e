package o;

/** Hears a list's scroll state change. */
public interface GeofencingApi {
    void onStateChanged(ScrollState state);
}
