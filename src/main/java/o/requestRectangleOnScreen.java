package o;

/** The base of the single-value holders (a mangled name of the first commit's). */
public class requestRectangleOnScreen {
}
