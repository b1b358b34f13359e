package o;

/** The offline store of analytics events; its listener hears when one is stored. */
public class AnalyticsStorage {
    public Listener listener;

    public interface Listener {
        void onEvent();
    }
}
