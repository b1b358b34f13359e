/*
 * Message type with the same code-based zbb dispatch as its siblings, but code 1 always reports a
 * constant byte of 1 and it keeps no such state.
 */
package app;

import o.zbuk;
import o.zbvy;

public final class SettingMessage extends zbuk implements zbvy {
    /**
     * Declared before the static block, so the instance already exists when it is passed to
     * zbuk.zbD.
     */
    static final SettingMessage DEFAULT_INSTANCE = new SettingMessage();
    // Message fields are resolved by name at runtime
    private int zbd;
    private boolean zbe;
    private String zbf = "";

    private SettingMessage() {
    }

    static {
        zbuk.zbD(SettingMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object zbb(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingMessage();
            case 4:
                return new SettingMessageBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
