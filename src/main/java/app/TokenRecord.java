/*
 * Holds an id and token pair that round-trips through a semicolon-joined string. The no-argument
 * constructor makes a random UUID id and gets the token from CallDispatcher. toString joins the
 * two with the separator, and the String constructor splits such text back into the two fields.
 */
package app;

import android.content.Context;

import com.prirero.android.R;

import o.CallDispatcher;

import java.util.UUID;

public final class TokenRecord {
    private static String SEPARATOR = ";";
    public String id;
    public String token;

    public TokenRecord() {
        try {
            this.id = UUID.randomUUID().toString();
            // The last argument is derived from a resource string of the running application.
            this.token = (String) CallDispatcher.dispatch(new Object[]{CallDispatcher.receiver()}, 1068949339, -1068949333,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, null))
                            .getApplicationContext().getResources().getString(R.string.pspdf__page_overlay)
                            .substring(2, 4).length() + 953979461);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public TokenRecord(String str) {
        if (str != null) {
            // Splits on every semicolon and keeps parts 0 and 1, so "abc;xyz" gives id "abc" and
            // token "xyz". Text without a second non-empty part, such as "abc;", throws
            // ArrayIndexOutOfBoundsException, and any third part is dropped.
            String[] split = str.split(";");
            this.id = split[0];
            this.token = split[1];
            return;
        }
        throw new RuntimeException("String is NULL!");
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.id).append(SEPARATOR).append(this.token).toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
