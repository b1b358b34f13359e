package o;

/** Loads fonts; o.FontProvider adds the loaded Typeface on top. */
public interface FontLoader {
}
