/*
 * Holds a request path and its string values for subclasses to read.
 */
package o;

import java.util.Map;

public abstract class BaseParameters {
    public final String path;
    public final Map<String, String> values;

    protected BaseParameters(String path, Map<String, String> values) {
        this.path = path;
        this.values = values;
    }
}
