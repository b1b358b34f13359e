package o;

/** The shared instance an InstanceHolder holds (a mangled name of the first commit's). */
public class getCloneable {
}
