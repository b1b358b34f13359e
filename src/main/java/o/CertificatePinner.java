package o;

/**
 * Protobuf-lite message of ML Kit internals (text-recognition runtime).
 */
public final class CertificatePinner extends zbuk<CertificatePinner, Object> implements zbvy {
    static final CertificatePinner DEFAULT_INSTANCE = new CertificatePinner();

    static {
        zbuk.zbD(CertificatePinner.class, DEFAULT_INSTANCE);
    }

    private CertificatePinner() {
    }

    @Override
    public final Object zbb(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return zbA(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new CertificatePinner();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
