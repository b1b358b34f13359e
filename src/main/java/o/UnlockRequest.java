package o;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UnlockRequest {

    /**
     * The JSON name "code" differs from the field name.
     */
    @JsonProperty("code")
    public String lockPassword;

    @JsonProperty("fingerprint")
    public boolean useFingerprint;

    /**
     * Jackson uses this constructor. It skips the null check, so lockPassword may stay null and
     * useFingerprint stays false.
     */
    public UnlockRequest() {

    }

    /**
     * @param lockPassword the lock password.
     * @throws RuntimeException if lockPassword is null.
     */
    public UnlockRequest(String lockPassword) {
        if (lockPassword == null) {
            throw new RuntimeException("lockPassword cannot be NULL!");
        }
        this.lockPassword = lockPassword;
    }

    /**
     * @param lockPassword the lock password.
     * @param useFingerprint whether the fingerprint is used.
     * @throws RuntimeException if lockPassword is null.
     */
    public UnlockRequest(String lockPassword, boolean useFingerprint) {
        if (lockPassword == null) {
            throw new RuntimeException("lockPassword is null");
        }
        this.lockPassword = lockPassword;
        this.useFingerprint = useFingerprint;
    }
}
