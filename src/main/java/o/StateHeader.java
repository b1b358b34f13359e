package o;

/** The default sample values of a decoder state's track. */
public class StateHeader {
    public int sampleDescriptionIndex;
    public int duration;
    public int size;
    public int flags;
}
