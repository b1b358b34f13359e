package o;

/** An item a ValueWriter writes. */
public class DataItem {
}
