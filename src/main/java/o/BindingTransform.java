/*
 * Prepares the statement's SQL on a database connection, binds each argument by position according
 * to its runtime type, then passes the prepared statement to the wrapped transform and returns
 * that transform's result.
 */
package o;

public final class BindingTransform implements Transform {

    public final SqlTemplate.Statement statement;
    public final Transform transform;

    public BindingTransform(SqlTemplate.Statement statement, Transform transform) {
        this.statement = statement;
        this.transform = transform;
    }

    @Override
    public Object apply(Object connection) {
        String parameterizedQuery = statement.sql;
        // The argument must be a DatabaseConnection, or this cast throws ClassCastException.
        DatabaseConnection conn = (DatabaseConnection) connection;
        PreparedStatement preparedStatement = conn.prepare(parameterizedQuery);
        for (int i = 0; i < statement.bindArgs.size(); i++) {
            Object bindValue = statement.bindArgs.get(i);
            // Bind positions are 1-based, so argument 0 binds at position 1.
            int position = i + 1;
            // An argument that is not null, Long, Double, String or byte[] gets no bind call at
            // its position.
            if (bindValue == null) {
                preparedStatement.bindNull(position);
            } else if (bindValue instanceof java.lang.Long) {
                preparedStatement.bindLong(position, (long) bindValue);
            } else if (bindValue instanceof java.lang.Double) {
                preparedStatement.bindDouble(position, (double) bindValue);
            } else if (bindValue instanceof String) {
                preparedStatement.bindString(position, (String) bindValue);
            } else if (bindValue instanceof byte[]) {
                preparedStatement.bindBlob(position, (byte[]) bindValue);
            }
        }
        return transform.apply(preparedStatement);
    }
}
