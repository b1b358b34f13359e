package o;

/** The adapter an o.ElementAction (a code and an element index) is applied to. */
public interface ModelAdapter {
}
