package o;

/** When the entries of a ShortNameCache expire. */
public interface ExpirySetting {
}
