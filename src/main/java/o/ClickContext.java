package o;

/** The context a list item's click happens in. */
public interface ClickContext {
}
