// Stand-in for the PDF SDK, which no registry serves; the settings view's page layout picker, which
// answers through the app's encoded-value table.
package app;

public class LayoutModeSelector {
    /** The entry of the encoded-value table, as {@code common.ServiceLocator.dispatch} answers it. */
    public static Object dispatch(Object[] args, int key, int salt, int stamp) {
        return common.ServiceLocator.dispatch(args, key, salt, stamp);
    }
}
