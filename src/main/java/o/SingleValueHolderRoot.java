package o;

/** The base of the single-value holders. */
public class SingleValueHolderRoot {
}
