package app;

public interface FlagListener {
    void onFlagChanged(Key key, boolean flag);

    /** Names one flag. */
    final class Key {
    }
}
