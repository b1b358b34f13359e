/*
 * Both constructors pass CancelTokenMessage.defaultInstance to zbue; the byte argument is ignored.
 */
package app;

import o.zbue;
import o.zbvy;

public final class CancelToken extends zbue implements zbvy {
    private CancelToken() {
        super(CancelTokenMessage.defaultInstance);
    }

    CancelToken(byte b) {
        super(CancelTokenMessage.defaultInstance);
    }
}
