/*
 * Closeable database connection contract. SQL statements run with or without bind arguments and
 * may throw SQLException, and reads return a Cursor from a raw SQL string or from a query object.
 * The query-object form is also offered with a CancellationSignal, alongside a list of string
 * pairs and several boolean, String and void members.
 */
package o;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface FilterableModelAdapter extends Closeable {
    List<Pair<String, String>> BuiltInFictitiousFunctionClassFactory();

    PaginatedListErrorNoResultsForSearchQuery BuiltInFictitiousFunctionClassFactory(String sql);

    void BuiltInFictitiousFunctionClassFactory(String sql, Object[] bindArgs) throws SQLException;

    boolean OverwritingInputMerger();

    void ProtoBufTypeBuilder();

    Cursor query(addOnFormElementUpdatedListener query);

    /**
     * The CancellationSignal lets a caller abort a long-running query; the plain query form takes
     * no signal.
     */
    Cursor queryWithSignal(addOnFormElementUpdatedListener query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);

    void effectTypeIsVoIP();

    void findIgnoreUnknownProperties();

    void findIgnoreUnknownProperties(int value);

    void native_onBookmarkMouseUpEvent(String sql) throws SQLException;

    void onScreenBlur();

    boolean removeAppearanceStreamGenerator();

    String setIconSize();

    boolean toViewConnectivity();
}
