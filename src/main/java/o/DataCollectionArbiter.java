package o;

/** The base role of a provider of list items. */
public interface DataCollectionArbiter {
}
