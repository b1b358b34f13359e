package o;

/** What a TokenHandler is bound to. */
public interface HandlerHost {
}
