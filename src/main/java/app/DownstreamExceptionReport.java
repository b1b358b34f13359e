/*
 * Holds an id, a name and a list of items typed as ReportItemMessage. A shared default instance is
 * created and registered with zbuk.zbD when the class loads. Its zbb method answers numbered
 * requests: it can return the byte 1, a structure built from the default instance, a new empty
 * instance, a new builder or the default instance itself.
 */
package app;

import o.ReportItemMessage;
import o.zbuk;
import o.zbut;
import o.zbvy;

public final class DownstreamExceptionReport extends zbuk implements zbvy {
    public static final DownstreamExceptionReport DEFAULT_INSTANCE;
    private int bitField;
    public int id;
    public String name;
    public zbut items;

    /**
     * Sets name to an empty string and items to the result of zby, so a fresh instance never has a
     * null name.
     */
    private DownstreamExceptionReport() {
        this.name = "";
        this.items = zby();
    }

    static {
        // The instance is stored in DEFAULT_INSTANCE before it is registered, so zbb's cases that
        // read DEFAULT_INSTANCE see it once class loading ends.
        DownstreamExceptionReport instance = new DownstreamExceptionReport();
        DEFAULT_INSTANCE = instance;
        zbuk.zbD(DownstreamExceptionReport.class, instance);
    }

    // Generated message operations, selected by the one-based method index.
    @Override
    public final Object zbb(final int method, final Object firstArg, final Object secondArg) {
        final int index = method - 1;
        if (index != 0) {
            if (index == 2) {
                Object[] objects = {"", "", "", "", ReportItemMessage.class};
                return zbA(DEFAULT_INSTANCE, "", objects);
            }
            if (index == 3) {
                return new DownstreamExceptionReport();
            }
            if (index == 4) {
                return new DownstreamExceptionReportBuilder((byte) 0);
            }
            // Index 1 and anything above 5 or below 0 return null. For example, method 2 gives
            // index 1 and so null, while method 6 returns the default instance.
            if (index != 5) {
                return null;
            }
            return DownstreamExceptionReport.DEFAULT_INSTANCE;
        }
        else {
            return (byte)1;
        }
    }
}
