package o;

/** What a ListenerHost's findItems looks for. */
public interface ItemQuery {
}
