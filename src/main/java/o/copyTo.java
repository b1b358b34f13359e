package o;

/** A copy a CopySource creates (a mangled name of the first commit's). */
public class copyTo {
}
