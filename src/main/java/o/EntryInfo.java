package o;

/** The encryption details of a decoder state's samples. */
public class EntryInfo {
}
