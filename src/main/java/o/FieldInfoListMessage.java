/*
 * A message whose single field, fieldInfos, starts from zbuk.zby() and whose dispatch array names
 * FieldInfoMessage. Its dispatch method tests the codes with nested comparisons, and
 * FieldInfoListMessageBuilder starts from its default instance.
 */
package o;


public final class FieldInfoListMessage extends zbuk implements zbvy {
    static final FieldInfoListMessage DEFAULT_INSTANCE;
    private zbut fieldInfos;

    static {
        // The instance is built inside the static block, just before zbD receives it.
        DEFAULT_INSTANCE = new FieldInfoListMessage();
        zbuk.zbD(FieldInfoListMessage.class, FieldInfoListMessage.DEFAULT_INSTANCE);
    }

    private FieldInfoListMessage() {
        super();
        this.fieldInfos = zbuk.zby();
    }

    @Override
    public final Object zbb(int method, Object input, Object extra) {
        // Once shifted, method 1 gives byte 1, 3 reaches zbA, 4 a new message, 5 a builder and 6
        // the default; 2, 7 and anything else give null.
        method -= 1;
        if(method == 0) {
            return Byte.valueOf(((byte)1));
        }

        int expected = 2;
        if(method != expected) {
            expected = 3;
            if(method != expected) {
                if(method != 4) {
                    return method != 5 ? null : FieldInfoListMessage.DEFAULT_INSTANCE;
                }

                return new FieldInfoListMessageBuilder(((byte)0));
            }

            return new FieldInfoListMessage();
        }

        // input is reused to hold the array for zbA, so the value passed in is dropped.
        input = new Object[]{"", FieldInfoMessage.class};
        return zbuk.zbA(FieldInfoListMessage.DEFAULT_INSTANCE, "", ((Object[])input));
    }
}
