package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime), built by PageModeBuilder.
 */
public final class PageMode extends zbuk<PageMode, PageModeBuilder> implements zbvy {
    static final PageMode DEFAULT_INSTANCE = new PageMode();

    static {
        zbuk.zbD(PageMode.class, DEFAULT_INSTANCE);
    }

    private PageMode() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PageMode();
            case 4:
                return new PageModeBuilder((byte) 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
