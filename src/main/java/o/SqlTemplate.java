package o;

import java.util.List;

/** SQL with its values given apart, to be bound as parameters. */
public final class SqlTemplate {
    private SqlTemplate() {
    }

    /** A statement: its SQL with ? placeholders, and the values bound to them in order. */
    public static final class Statement {
        public final String sql;
        public final List<Object> bindArgs;

        public Statement(String sql, List<Object> bindArgs) {
            this.sql = sql;
            this.bindArgs = bindArgs;
        }
    }
}
