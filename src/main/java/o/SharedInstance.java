package o;

/** The shared instance an InstanceHolder holds. */
public class SharedInstance {
}
