/*
 * Turns either a URI string or a map with "method" and "params" entries into a value that holds a
 * scheme, an authority and either raw query text or a parameter map, and toFunction hands that
 * value to PrireRoFunction.create. Both factories catch any exception, log it under the shared tag
 * and return the Empty subclass, so a caller always gets a non-null result. Empty's toFunction
 * wraps the instance in an EmptyFunction. The two-argument parse only adds the beforeStart flag to
 * the one-argument result.
 */
package o;

import android.net.Uri;

import com.prirero.android.functions.EmptyFunction;
import com.prirero.android.functions.PrireRoFunction;
import com.prirero.android.helpers.CouchTyper;

import common.Logger;

import java.util.Collections;
import java.util.Map;

public class ModalBottomSheetValue {
    private static String tag = "PrireRoUri";

    public String mAuthority;
    public boolean mBeforeStart;
    /**
     * Only parse sets this field and only fromMap sets mParams, so one of the two stays null on
     * any given instance.
     */
    public String mQueryParams;
    public String mScheme;
    public Map<String, Object> mParams;
    public Uri mRootUri;

    public static ModalBottomSheetValue parse(String uriString, boolean beforeStart) {
        ModalBottomSheetValue result = parse(uriString);
        result.mBeforeStart = beforeStart;
        return result;
    }

    public static ModalBottomSheetValue parse(String uriString) {
        try {
            Uri uri = Uri.parse(uriString);
            // The raw string is searched for the first '?' rather than asking the Uri for its
            // query, so everything after it is kept, including any '#' fragment.
            int queryPos = uriString.indexOf("?");
            ModalBottomSheetValue result = new ModalBottomSheetValue();
            result.mRootUri = uri;
            result.mScheme = uri.getScheme();
            result.mAuthority = uri.getAuthority();

            String queryParams = queryPos > 0 ? uriString.substring(queryPos + 1) : null;
            result.mQueryParams = (null != queryParams) ? queryParams.trim() : null;
            return result;
        } catch (Exception e) {
            Logger.logException(tag, "Caught exception while trying to parse uri", e);
            // Empty leaves every field at its default, null or false.
            return new Empty();
        }
    }

    public static ModalBottomSheetValue fromMap(Map map) {
        try {
            ModalBottomSheetValue result = new ModalBottomSheetValue();
            result.mScheme = "prirero";

            Object method = map.get("method");
            // A missing "method" entry becomes an empty authority rather than null.
            result.mAuthority = (method == null) ? "" : method.toString();

            Map params = CouchTyper.asMap(map.get("params"), CouchTyper.FAIL.LOG);
            // A null or non-map "params" entry becomes an empty, unmodifiable map.
            result.mParams = (params == null) ? Collections.emptyMap() : params;
            return result;
        } catch (Exception e) {
            Logger.logException(tag, "Caught exception while trying to parse uri", e);
            return new Empty();
        }
    }

    public PrireRoFunction toFunction() {
        return PrireRoFunction.create(this);
    }

    @Override
    public String toString() {
        return "PrireRoUri{" +
                "mAuthority='" + mAuthority + '\'' +
                ", mBeforeStart=" + mBeforeStart +
                ", mQueryParams='" + mQueryParams + '\'' +
                ", mParams=" + mParams +
                ", mRootUri=" + mRootUri +
                ", mScheme='" + mScheme + '\'' +
                '}';
    }

    static final class Empty extends ModalBottomSheetValue {
        private Empty() {
            super();
        }

        @Override
        public PrireRoFunction toFunction() {
            ModalBottomSheetValue self = this;
            // The instance is captured in self because `this` inside the double-brace initializer
            // refers to the anonymous EmptyFunction.
            return new EmptyFunction(){{setUri(self);}};
        }
    }
}
