/*
 * Builder for TableMessage that starts from its default instance; the byte constructor ignores its
 * argument.
 */
package o;


public final class TableMessageBuilder extends zzdw implements zzfm {
    private TableMessageBuilder() {
        super(TableMessage.DEFAULT_INSTANCE);
    }

    TableMessageBuilder(byte marker) {
        this();
    }
}
