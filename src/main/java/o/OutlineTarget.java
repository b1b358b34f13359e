package o;

/** What an outline entry opens. */
public class OutlineTarget {
}
