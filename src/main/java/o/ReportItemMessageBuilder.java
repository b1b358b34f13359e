/*
 * Both constructors start the builder from ReportItemMessage.DEFAULT_INSTANCE.
 * ReportItemMessage.zbb calls the byte constructor, which ignores its argument.
 */
package o;

import o.zbue;
import o.zbvy;

public final class ReportItemMessageBuilder extends zbue<ReportItemMessage, ReportItemMessageBuilder> implements zbvy {
    private ReportItemMessageBuilder() {
        super(ReportItemMessage.DEFAULT_INSTANCE);
    }

    ReportItemMessageBuilder(byte b) {
        super(ReportItemMessage.DEFAULT_INSTANCE);
    }
}
