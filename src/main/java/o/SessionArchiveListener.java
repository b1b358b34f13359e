package o;

/** Hears a source's session being archived. */
public interface SessionArchiveListener {
}
