package o;

/** The running state of FeedHelper's hidden-string code: the position reached and the last character. */
public final class ScrambleState {
    public int index;
    public char prevChar;
}
