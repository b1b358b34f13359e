/*
 * Document component that also accepts load requests; each implementation defines how a request is
 * loaded.
 */
package o;

public interface DocumentLoader extends DocumentComponent {
    void load(LoadRequest request);
}
