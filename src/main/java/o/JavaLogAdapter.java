/*
 * Sends each message to a java.util.logging Logger named by the given string, at level FINE.
 */
package o;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class JavaLogAdapter extends LogAdapter {
    private Logger logger;

    public JavaLogAdapter(String str) {
        this.logger = Logger.getLogger(str);
    }

    @Override // o.LogAdapter
    public final void log(String str) {
        this.logger.log(Level.FINE, str);
    }
}
