package o;

/** A value handed to a KeyedConsumer under its key (a mangled name of the first commit's). */
public abstract class accessgetAdapterCollectionp {
}
