package o;

/** Listens to a ClosableResource. */
public interface ResourceListener {
}
