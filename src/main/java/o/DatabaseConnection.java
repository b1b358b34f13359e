package o;

/** A connection to a database, which prepares statements. */
public interface DatabaseConnection {
    PreparedStatement prepare(String sql);
}
