package o;

/** A prepared SQL statement whose parameters are bound by position (from 1). */
public interface PreparedStatement {
    void bindNull(int position);

    void bindLong(int position, long value);

    void bindDouble(int position, double value);

    void bindString(int position, String value);

    void bindBlob(int position, byte[] value);
}
