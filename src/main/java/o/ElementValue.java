package o;

/** The value of an element. */
public interface ElementValue {
}
