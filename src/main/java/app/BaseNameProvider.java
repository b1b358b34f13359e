/*
 * Supplies a base name string and names built from it. setBaseName stores a caller value, with
 * empty turned into null. getBaseName returns the stored value or falls back to resolveBaseName,
 * and buildName, buildSuffix and invokeDecoded append decoded text to that base. Text decoding
 * runs in decodeChars, which copies two key arrays and steps a DecodeState index through
 * reflective helpers that are looked up once and cached in ReflectionCache.methodCache. It XORs
 * each input char with a rolling key char and three fixed keys. The static stateA/stateB and
 * counterA/counterB values are rewritten on most calls.
 */
package app;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import o.DecodeState;
import shared.ReflectionCache;

public final class BaseNameProvider {
    /**
     * decodeBytes reads its per-byte deltas from this array, and decodeChars passes element 3 as
     * both the length and start arguments of decodeBytes.
     */
    private static final byte[] encodedBytes = {};
    private static final int byteCount = 76;
    /**
     * Read and written only inside the loop of decodeChars, where each update stores (counterA +
     * constant) % 128 into counterB.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Updated by the public methods, each store reduced % 128 so the values stay in 0..127.
     * getBaseName, setBaseName, buildName and resolveBaseName branch on the parity of the
     * unreduced sum.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Set by initKeys. decodeChars XORs each of these three keys with the same 64-bit mask before
     * mixing them into every output char.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    public static String baseName;

    static {
        // Static initialisation runs once, before any static method, so the keys are in place
        // before any decodeChars call reads them.
        initKeys();
        TypedValue.complexToFloat(0);
        MotionEvent.axisFromString("");
        int a = stateB + 85;
        stateA = a % 128;
        int parity = a % 2;
    }

    /**
     * Assigns the three fixed keys, which stay zero until this runs.
     */
    static void initKeys() {
        xorKeyLong = 8747327347119024345L;
        xorKeyInt = 2065098969;
        xorKeyChar = '\u3a94';
    }

    // Returns the configured base name, or a decoded default when none is set.
    public static String getBaseName() {
        int modCheck = 2 % 2;
        int a = stateB + 101;
        int b = a % 128;
        stateA = b;
        String name;
        if (a % 2 != 0) {
            name = baseName;
            int zero = 30 / 0;
            if (name != null) {
                return name;
            }
        } else {
            name = baseName;
            if (name != null) {
                return name;
            }
        }
        // b still holds (stateB + 101) % 128. For example, stateB = 1 gives a = 102, the even
        // branch, b = 102, then b = 191 and stateB becomes 63.
        b += 89;
        stateB = b % 128;
        if (b % 2 == 0) {
            resolveBaseName();
            ((Object) null).hashCode();
            throw null;
        }
        // Reached only when no name is stored. The decoded default is recomputed on each such call
        // and is not written back into baseName.
        name = resolveBaseName();
        return name;
    }

    // An empty name is stored as null.
    public static void setBaseName(String name) {
        int modCheck = 2 % 2;
        int a = stateB + 37;
        stateA = a % 128;
        if (a % 2 != 0) {
            TextUtils.isEmpty(name);
            ((Object) null).hashCode();
            throw null;
        }
        // TextUtils.isEmpty is true for both null and "", so either one clears the stored name,
        // and getBaseName then falls back to resolveBaseName.
        if (TextUtils.isEmpty(name)) {
            int b = stateA + 75;
            stateB = b % 128;
            int parity = b % 2;
            name = null;
        }
        baseName = name;
        int c = stateB + 15;
        stateA = c % 128;
        int parity = c % 2;
    }

    /**
     * Result is the base name, then one decoded segment, then extra. StringBuilder.append writes a
     * null extra as the text "null".
     */
    public static String buildName(String extra) {
        int modCheck = 2 % 2;
        java.lang.StringBuilder sb = new java.lang.StringBuilder().append(getBaseName());
        char[] chars = {};
        // '0' has no mirrored counterpart, so getMirror returns it unchanged and offset is 0.
        int offset = AndroidCharacter.getMirror('0') - 48;
        char[] keys1 = {};
        char[] keys2 = {};
        // Thread priorities run from -20 to 19, so adding 20 gives 0..39 and the shift by 6 gives
        // 0, which leaves the seed at the constant.
        char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 28870);
        Object[] outputA = new Object[1];
        decodeChars(chars, offset, keys1, keys2, seed, outputA);
        // intern returns the canonical instance of the decoded segment before it is appended.
        String nameA = sb.append(((String) outputA[0]).intern()).append(extra).toString();
        int a = stateB + 65;
        stateA = a % 128;
        if (a % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return nameA;
    }

    /**
     * Same as buildName but with a different decoded segment and no caller text appended.
     */
    public static String buildSuffix() {
        int modCheck = 2 % 2;
        java.lang.StringBuilder sb = new java.lang.StringBuilder().append(getBaseName());
        char[] chars = {};
        // Color.alpha(0) is 0, so the offset is the constant alone.
        int offset = Color.alpha(0) + 1524955884;
        char[] keys1 = {};
        char[] keys2 = {};
        // Trimmed length of "" is 0, so the seed char is 0.
        char seed = (char) TextUtils.getTrimmedLength("");
        Object[] outputB = new Object[1];
        decodeChars(chars, offset, keys1, keys2, seed, outputB);
        String nameB = sb.append(((String) outputB[0]).intern()).toString();
        int a = stateA + 109;
        stateB = a % 128;
        int parity = a % 2;
        return nameB;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeChars(char[] values, int offset, char[] xorKeys1, char[] xorKeys2, char seed, Object[] out) {
        try {
            int counter = 2 % 2;
            DecodeState state = new DecodeState();
            // Works on copies, so the in-place key updates below never alter the caller's arrays.
            // Note that keysCopy1 copies xorKeys2 and keysCopy2 copies xorKeys1.
            int keys2Length = xorKeys2.length;
            char[] keysCopy1 = new char[keys2Length];
            int keys1Length = xorKeys1.length;
            char[] keysCopy2 = new char[keys1Length];
            System.arraycopy(xorKeys2, 0, keysCopy1, 0, keys2Length);
            System.arraycopy(xorKeys1, 0, keysCopy2, 0, keys1Length);
            // The seed is XORed into the first rolling key, and the offset's low 16 bits are added
            // to the third.
            keysCopy1[0] ^= seed;
            keysCopy2[2] += (char) offset;
            int valuesLength = values.length;
            char[] decoded = new char[valuesLength];
            // state.index drives the loop and is also handed to each helper, so the helpers see
            // which char is being decoded.
            state.index = 0;
            while (state.index < valuesLength) {
                int a = counterA + 87;
                counterB = a % 128;
                int parityA = a % 2;
                Throwable failure;
                // Every reflective failure leaves this labelled block through break step into the
                // single rethrow below, while a successful step ends with continue.
                step: {
                    int byteIdx1;
                    int byteIdx2;
                    try {
                        Object[] args1 = {state};
                        // Methods are cached by integer key, so loadClass and getMethod run only
                        // on the first lookup per key, and later chars reuse the cached Method.
                        Object method1 = ReflectionCache.methodCache.get(213154479);
                        if (method1 == null) {
                            int nameLength = ExpandableListView.getPackedPositionChild(0L) + 33;
                            float fraction = TypedValue.complexToFloat(0);
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            method1 = ((Class) ReflectionCache.loadClass(nameLength,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 51))
                                    .getMethod("", Object.class);
                            ReflectionCache.methodCache.put(213154479, method1);
                        }
                        // The index returned here selects a char in keysCopy2, and byteIdx2 below
                        // selects a slot in both arrays.
                        byteIdx1 = (Integer) ((java.lang.reflect.Method) method1).invoke(null, args1);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methodCache.get(1756921622);
                        if (method2 == null) {
                            int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 23;
                            char classSeed = (char) (49923 - ExpandableListView.getPackedPositionChild(0L));
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.loadClass(nameLength, classSeed,
                                    442 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte first = (byte) encodedBytes[3];
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) second, nameOut);
                            method2 = type.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methodCache.put(1756921622, method2);
                        }
                        byteIdx2 = (Integer) ((java.lang.reflect.Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Reads keysCopy1 cyclically through its first four entries as the index
                    // advances.
                    int byteLow = keysCopy1[state.index % 4] * 32718;
                    char byteHigh = keysCopy2[byteIdx1];
                    try {
                        Object[] args3 = new Object[3];
                        args3[2] = (int) byteHigh;
                        args3[1] = byteLow;
                        args3[0] = state;
                        Object method3 = ReflectionCache.methodCache.get(-241653513);
                        if (method3 == null) {
                            Class type = (Class) ReflectionCache.loadClass(20
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (58153 - TextUtils.indexOf("", '0')),
                                    1029 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte first = (byte) encodedBytes[3];
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second + 3), nameOut);
                            method3 = type.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-241653513, method3);
                        }
                        ((java.lang.reflect.Method) method3).invoke(null, args3);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    int keyProduct = keysCopy1[byteIdx2] * 32718;
                    char keyChar = keysCopy2[byteIdx1];
                    char mixed;
                    try {
                        Object[] args4 = new Object[2];
                        args4[1] = (int) keyChar;
                        args4[0] = keyProduct;
                        Object method4 = ReflectionCache.methodCache.get(824004930);
                        if (method4 == null) {
                            Class type = (Class) ReflectionCache.loadClass(9
                                    - View.resolveSizeAndState(0, 0, 0),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                                    211 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte first = (byte) encodedBytes[3];
                            byte second = (byte) first;
                            Object[] nameOut = new Object[1];
                            decodeBytes(first, second, (byte) (second + 1), nameOut);
                            method4 = type.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(824004930, method4);
                        }
                        // The helper combines the scaled key and a key char into the char that
                        // replaces keysCopy2[byteIdx2].
                        mixed = (Character) ((java.lang.reflect.Method) method4).invoke(null, args4);
                    } catch (Throwable e) {
                        failure = e;
                        break step;
                    }
                    // Both key arrays change after every char, so each output char depends on all
                    // earlier steps, and decoding must run from index 0 in order.
                    keysCopy2[byteIdx2] = mixed;
                    keysCopy1[byteIdx2] = state.lastChar;
                    int index = state.index;
                    char valueChar = values[state.index];
                    // Output is rolling key ^ input char ^ the three fixed keys unmasked. The
                    // final char cast keeps only the low 16 bits of the long and int terms.
                    decoded[index] = (char) (int) (keysCopy1[byteIdx2] ^ valueChar ^ (xorKeyLong ^ 0x7964bfe07b16e8d9L)
                            ^ (int) (xorKeyInt ^ 0x7964bfe07b16e8d9L)
                            ^ (char) (int) (xorKeyChar ^ 0x7964bfe07b16e8d9L));
                    state.index++;
                    int b = counterA + 109;
                    counterB = b % 128;
                    int parityB = b % 2;
                    continue;
                }
                // Reflective calls wrap their failure; rethrow the underlying cause when present.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions as they are, without wrapping them or
            // declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Result is the base name followed by two separately decoded segments, each interned before it
     * is appended.
     */
    public static Object invokeDecoded(Object[] args, int arg1, int arg2, int arg3) {
        int modCheck = 2 % 2;
        java.lang.StringBuilder sb = new java.lang.StringBuilder().append(getBaseName());
        char[] chars = {};
        // The long-press timeout in milliseconds is far below 65536, so the shift by 16 gives 0
        // and the offset is the constant.
        int offset = 1048164658 - (ViewConfiguration.getLongPressTimeout() >> 16);
        char[] keys1 = {};
        char[] keys2 = {};
        char seed = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 10144);
        Object[] decodedA = new Object[1];
        decodeChars(chars, offset, keys1, keys2, seed, decodedA);
        java.lang.StringBuilder sb2 = sb.append(((String) decodedA[0]).intern());
        char[] chars2 = {};
        int capsMode = TextUtils.getCapsMode("", 0, 0);
        char[] keys3 = {};
        char[] keys4 = {};
        char seed2 = (char) (15735 - TextUtils.indexOf("", "", 0, 0));
        Object[] decodedB = new Object[1];
        decodeChars(chars2, capsMode, keys3, keys4, seed2, decodedB);
        String resultStr = sb2.append(((String) decodedB[0]).intern()).toString();
        int a = stateA + 5;
        stateB = a % 128;
        int parity = a % 2;
        return resultStr;
    }

    /**
     * Casts the String that invokeDecoded builds from the base name and its two decoded segments.
     */
    public static String getDefaultName() {
        return (String) invokeDecoded(new Object[0], 2132011601, -2132011601, (int) System.currentTimeMillis());
    }

    /**
     * Picks one of two decoding parameter sets by the parity of stateB + 53. Either way the result
     * is interned and returned, and baseName is left untouched.
     */
    private static String resolveBaseName() {
        int modCheck = 2 % 2;
        int a = stateB + 53;
        stateA = a % 128;
        Object decoded;
        if (a % 2 != 0) {
            char[] chars = {};
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            // The zoom-controls timeout is a positive millisecond count, so the comparison gives 1
            // and the offset here is -2, while the other branch gets 0.
            int offset = -1 - (timeout < 1L ? -1 : timeout == 1L ? 0 : 1);
            char[] keys1 = {};
            char[] keys2 = {};
            float maxVolume = AudioTrack.getMaxVolume();
            // getMaxVolume returns 1.0, so the comparison gives -1 and 51416 % -1 is 0. The other
            // branch gets 1 + 51416 = 51417.
            char seed = (char) (51416 % (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
            Object[] out = new Object[1];
            decodeChars(chars, offset, keys1, keys2, seed, out);
            decoded = out[0];
        } else {
            char[] chars = {};
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1;
            char[] keys1 = {};
            char[] keys2 = {};
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51416);
            Object[] out = new Object[1];
            decodeChars(chars, offset, keys1, keys2, seed, out);
            decoded = out[0];
        }
        String result = ((String) decoded).intern();
        int b = stateB + 21;
        stateA = b % 128;
        int parity = b % 2;
        return result;
    }

    // Decodes a method name from encodedBytes into out[0].
    private static void decodeBytes(byte a, byte b, short c, Object[] out) {
        // Worked case: a = b = -1 and c = 0 give a start index of 8, a length of 5 and a first
        // byte of 112.
        int dataIdx = 4 - b * 4;
        byte[] data = encodedBytes;
        int value = c + 112;
        int length = 1 - a * 4;
        byte[] result = new byte[length];
        int currentIdx;
        if (data == null) {
            value += length;
            dataIdx++;
            currentIdx = 0;
        } else {
            currentIdx = 0;
        }
        while (true) {
            int nextIdx = currentIdx + 1;
            // The first byte is c + 112, and each later byte adds the next delta from data to the
            // running value. The cast to byte keeps only the low 8 bits.
            result[currentIdx] = (byte) value;
            if (nextIdx == length) {
                // The String(byte[], hibyte) constructor with hibyte 0 maps each byte b to the
                // char (b & 0xff).
                out[0] = new String(result, 0);
                return;
            }
            value += data[dataIdx];
            dataIdx++;
            currentIdx = nextIdx;
        }
    }

    /**
     * Generic erasure turns the cast into a no-op, so a checked Throwable escapes without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
