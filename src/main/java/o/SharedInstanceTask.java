package o;

/** The task an InstanceHolder's shared instance is made with. */
public interface SharedInstanceTask {
}
