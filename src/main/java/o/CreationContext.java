package o;

/** What an ObjectCreator makes its object from: the source value. */
public class CreationContext {
    public final Object source;

    public CreationContext(Object source) {
        this.source = source;
    }
}
