package o;

/** Gives the app's dialogs their texts from the app's translations. */
public final class StringProvider {
    private StringProvider() {
    }

    public static StringTable getInstance() {
        return app.Injection.provideTrHelper();
    }
}
