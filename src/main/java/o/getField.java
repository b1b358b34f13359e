package o;

/** A column span (a mangled name of the first commit's). */
public interface getField {
}
