package o;

/** A subtitle drawn centred. */
public class CenteredSubtitle {
    /** Told about a centred subtitle. */
    public interface Listener {
    }
}
