package core;

import app.Injection;

/**
 * The app-lock reset waiting for its link. Its code is the one the unlock screen kept in the app
 * lock's preferences when it sent the reset mail ("resetAppCode"; empty once used). The app keeps
 * no user id with it, so the pending reset names none (an empty id).
 */
public final class ResetCodeStore {
    public static final ResetCodeStore INSTANCE = new ResetCodeStore();

    private static ResetRequest pendingReset;

    private ResetCodeStore() {
    }

    /** Reads the kept code again. */
    public void refresh() {
        String code = Injection.getEncryptedPreferences("appLockPreferences").getString("resetAppCode", "");
        pendingReset = code.isEmpty() ? null : new ResetRequest("", code);
    }

    /** The reset read by the last refresh, or null when none waits. */
    public static ResetRequest getPendingReset() {
        return pendingReset;
    }
}
