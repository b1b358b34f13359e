package o;

/** Makes an object in a creation context with options. */
public interface ObjectCreator {
    Object create(CreationContext context, CreationOptions options);
}
