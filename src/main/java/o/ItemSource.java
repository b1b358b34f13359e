package o;

/** A source of items V of values T. */
public interface ItemSource<T, V extends SourceItem> {
}
