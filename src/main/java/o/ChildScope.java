package o;

/** A scope holding child resources. */
public interface ChildScope {
    ChildResource getChildren();
}
