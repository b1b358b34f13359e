package o;


public final class DeadlineEvent extends zbuk implements zbvy {
    static final DeadlineEvent DEFAULT_INSTANCE;
    private zbut fieldInfos;

    static {
        DEFAULT_INSTANCE = new DeadlineEvent();
        zbuk.zbD(DeadlineEvent.class, DeadlineEvent.DEFAULT_INSTANCE);
    }

    private DeadlineEvent() {
        super();
        this.fieldInfos = zbuk.zby();
    }

    @Override
    public final Object zbb(int method, Object input, Object extra) {
        method -= 1;
        if(method == 0) {
            return Byte.valueOf(((byte)1));
        }

        int expected = 2;
        if(method != expected) {
            expected = 3;
            if(method != expected) {
                if(method != 4) {
                    return method != 5 ? null : DeadlineEvent.DEFAULT_INSTANCE;
                }

                return new NoOpDataReader(((byte)0));
            }

            return new DeadlineEvent();
        }

        input = new Object[]{"", DeadlineEventEntry.class};
        return zbuk.zbA(DeadlineEvent.DEFAULT_INSTANCE, "", ((Object[])input));
    }
}
