package o;

/** A field of the lists a ContextFieldSource gives. */
public interface FieldEntry {
}
