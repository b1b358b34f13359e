package o;

/** Whether subtitles are shown centred. */
public class SubtitleCentered {
    public boolean centered;

    /** The setting that holds it. */
    public static final class Option {
    }
}
