package app;

public final class ResetTaskProvider {

    // Lazily created single instance.
    public static final class Holder {
        private static final ResetTaskProvider INSTANCE = new ResetTaskProvider((byte) 0);

        public static ResetTaskProvider getInstance() {
            return INSTANCE;
        }
    }

    private ResetTaskProvider() {
    }

    ResetTaskProvider(byte unused) {
        this();
    }

    public static ResetTask getResetTask() {
        // A missing or empty stored code yields null, so callers must handle the case where there
        // is no reset task.
        String string = PreferencesProvider.getEncryptedPreferences("appLockPreferences").getString("resetAppCode", "");
        if (string.isEmpty()) {
            return null;
        }
        return new ResetTask(string);
    }
}
