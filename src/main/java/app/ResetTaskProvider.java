package app;

import core.ResetRequest;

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

    public static ResetRequest getResetTask() {
        // A missing or empty stored code yields null, so callers must handle the case where there
        // is no reset task.
        String string = Injection.getEncryptedPreferences("appLockPreferences").getString("resetAppCode", "");
        if (string.isEmpty()) {
            return null;
        }
        // The app keeps no user id with the code (as core.ResetCodeStore reads it).
        return new ResetRequest("", string);
    }
}
