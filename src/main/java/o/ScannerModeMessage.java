/*
 * Keeps one default instance, registered with zbuk at class load, and answers numbered requests
 * through zbb with a new instance, a new builder, the default instance, a byte 1 or the result of
 * zbuk.zbA.
 */
package o;

import o.zbuk;
import o.zbut;
import o.zbvy;

public final class ScannerModeMessage extends zbuk implements zbvy {
    static final ScannerModeMessage zbb = new ScannerModeMessage();
    private int zbd;
    private boolean zbg;
    private String zbe = "";
    private zbut zbf = zbuk.zby();
    
    static {
        // Runs after zbb is assigned, since static initializers execute in textual order, so zbD
        // never receives null.
        zbuk.zbD(ScannerModeMessage.class, ScannerModeMessage.zbb);
    }

    private ScannerModeMessage() {}
    
    @Override
    public final Object zbb(final int method, final Object argument, Object result) {
        // Requests start at 1: method 4 gives index 3, a fresh instance; unlisted numbers return
        // null.
        final int index = method - 1;
        dispatch: {
            if (index != 0) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                break dispatch;
                            }
                            return ScannerModeMessage.zbb;
                        }
                        else {
                            result = new ScannerModeMessageBuilder((byte)0);
                        }
                    }
                    else {
                        result = new ScannerModeMessage();
                    }
                }
                else {
                    final Object[] objects = new Object[] { "", "", "", "" };
                    final String s = "";
                    result = zbuk.zbA(ScannerModeMessage.zbb, s, objects);
                }
                return result;
            }
            return (byte)1;
        }
        return null;
    }
}
