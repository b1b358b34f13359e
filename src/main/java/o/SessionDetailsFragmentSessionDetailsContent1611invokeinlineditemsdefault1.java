package o;

/** A marker interface (MetadataSource extends it); it has no members. */
public interface SessionDetailsFragmentSessionDetailsContent1611invokeinlineditemsdefault1 {
}
