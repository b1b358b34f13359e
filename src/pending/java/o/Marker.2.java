package o;

/**
 * Declares no members; types implement it only to carry the tag.
 */
public interface Marker {

}
