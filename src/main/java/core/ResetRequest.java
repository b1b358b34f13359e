package core;

/** An app-lock reset waiting for its link: the user it was asked for and its one-time code. */
public final class ResetRequest {
    public final String userId;
    public final String code;

    public ResetRequest(String userId, String code) {
        this.userId = userId;
        this.code = code;
    }
}
