package o;

/** An item of an ItemSource. */
public interface SourceItem {
}
