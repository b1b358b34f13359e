package o;

/** A copy a CopySource creates. */
public class SourceCopy {
}
