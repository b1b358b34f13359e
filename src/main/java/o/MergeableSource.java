package o;

/** A source whose values are merged by a MergeableSourceFactory. */
public class MergeableSource {
}
