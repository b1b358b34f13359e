package o;

/** Gives the app's dialogs their texts from the app's translations. */
public final class StringProvider {
    private static final StringTable instance = key -> AppDeps.getTranslations().translate(key);

    private StringProvider() {
    }

    public static StringTable getInstance() {
        return instance;
    }
}
