package o;

/** What a KeyedFactory makes its result from (a mangled name of the first commit's). */
public interface setAesCtrKey {
}
