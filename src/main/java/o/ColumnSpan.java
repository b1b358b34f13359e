package o;

/** A column span. */
public interface ColumnSpan {
}
