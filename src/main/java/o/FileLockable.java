package o;

/**
 * A marker interface without members.
 */
public interface FileLockable {

}
