/*
 * Holds a token and a user account and renders them joined by a semicolon.
 */
package o;

public final class Credentials {
    private String token;
    private String userAccount;

    public Credentials(String token, String userAccount) {
        // Nulls are rejected with RuntimeException, so toString never prints "null" for either
        // part.
        if(token == null) throw new RuntimeException("Token is NUll!");
        if(userAccount == null) throw new RuntimeException("UserAccount is NULL!");
        this.token = token;
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        return token+";"+userAccount;
    }
}
