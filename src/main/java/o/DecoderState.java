/*
 * A mutable holder with no logic: every field is public and is written by its users. Each array
 * starts at length zero, so callers can read its length before any data is stored.
 */
package o;

final class DecoderState {
    public long startPosition;

    public int entryCount;

    public long dataPosition;

    public long[] offsets = new long[0];

    public StateHeader header;

    public EntryInfo entryInfo;

    public long baseTime;

    public int[] counts = new int[0];

    public int itemCount;

    public boolean hasEntryInfo;

    public final DataBuffer dataBuffer = new DataBuffer();

    public boolean hasExtraData;

    public long nextPosition;

    public int[] sizes = new int[0];

    public boolean extraDataPending;

    public long[] times = new long[0];

    public boolean[] syncFlags = new boolean[0];

    public boolean[] extraFlags = new boolean[0];

    public DecoderState() {
    }
}
