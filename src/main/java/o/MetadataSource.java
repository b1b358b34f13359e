/*
 * Interface that declares nothing of its own beyond its parent.
 */
package o;

public interface MetadataSource extends SessionDetailsFragmentSessionDetailsContent1611invokeinlineditemsdefault1 {
}
