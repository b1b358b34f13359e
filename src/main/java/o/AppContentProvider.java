/*
 * A FileProvider subclass whose onCreate simply defers to the superclass.
 */
package o;

public class AppContentProvider extends androidx.core.content.FileProvider {

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
