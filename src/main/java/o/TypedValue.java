package o;

/**
 * A value that names its type by an int id (TextRange).
 */
public interface TypedValue {
    int typeId();
}
