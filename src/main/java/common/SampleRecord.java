/*
 * Immutable holder of three long and two float values; the constructor takes all longs first, then
 * the floats, which is not the order the fields are declared in.
 */
package common;

public final class SampleRecord {

    public final long firstLong;

    public final float firstFloat;

    public final float secondFloat;

    public final long secondLong;

    public final long thirdLong;

    public SampleRecord(long firstLong, long secondLong, long thirdLong, float firstFloat, float secondFloat) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
    }
}
