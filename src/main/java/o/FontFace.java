package o;

/** One font face that a o.FontProvider lists. */
public class FontFace {
}
