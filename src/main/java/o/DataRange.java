package o;

/** A range of data that a DataRangeProvider gives. */
public interface DataRange {
}
