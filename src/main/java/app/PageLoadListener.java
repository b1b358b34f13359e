package app;

/**
 * Hears when a {@link ScriptWebView} has finished loading its page.
 */
public interface PageLoadListener {
    void onPageLoaded();
}
