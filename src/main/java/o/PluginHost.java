package o;

/** Holds plugins by class. */
public interface PluginHost {
    <T> T getPlugin(Class<T> type);
}
