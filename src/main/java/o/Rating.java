package o;

/** A rating held by a span's state. */
public class Rating {
}
