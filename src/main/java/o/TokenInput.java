package o;

/** The input a TokenHandler handles. */
public interface TokenInput {
}
