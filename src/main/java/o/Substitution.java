package o;

/** What a StringFormatter formats. */
public interface Substitution {
}
