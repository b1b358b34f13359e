package o;

/** A formatter element a FormatterProvider creates. */
public interface FormatterElement {
}
