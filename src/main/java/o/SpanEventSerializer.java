/*
 * Declares a lookup that returns a CameraSourceItem for a given name.
 */
package o;

public interface SpanEventSerializer {
    CameraSourceItem findByName(String name);
}
