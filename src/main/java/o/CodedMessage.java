/*
 * Pairs an int code with message text and renders them as "code: message", so code 404 with "Not
 * found" prints "404: Not found".
 */
package o;

public final class CodedMessage {
    private String message;
    private int code;

    CodedMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    CodedMessage(int code, String fmt, Object... params) {
        // String.format throws an IllegalFormatException when fmt needs more params than given.
        this.message = String.format(fmt, params);
        this.code = code;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.code);
        stringBuilder.append(": ");
        stringBuilder.append(this.message);
        return stringBuilder.toString();
    }
}
