/*
 * Chooses a separator for a four-byte code. Codes equal to CODE_B or CODE_D give ':', and all
 * others, including null, give '!'.
 */
package o;

import java.util.Arrays;

public final class SeparatorResolver {
    static final byte[] CODE_E = {48, 49, 53, 0};
    static final byte[] CODE_F = {48, 49, 48, 0};
    static final byte[] CODE_B = {48, 48, 49, 0};
    static final byte[] CODE_D = {48, 48, 53, 0};
    static final byte[] CODE_A = {48, 48, 57, 0};
    static final byte[] CODE_G = {48, 48, 50, 0};
    static final byte[] CODE_C = {48, 48, 49, 0};

    static String separatorFor(byte[] code) {
        // Arrays.equals compares contents, so CODE_C, whose bytes match CODE_B, also yields ':'.
        if (Arrays.equals(code, CODE_B)) {
            return ":";
        }
        if (Arrays.equals(code, CODE_D)) {
            return ":";
        }
        return "!";
    }
}
