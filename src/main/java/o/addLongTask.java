package o;

/** The task an InstanceHolder's shared instance is made with (a mangled name of the first commit's). */
public interface addLongTask {
}
