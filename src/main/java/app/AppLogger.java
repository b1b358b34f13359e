/*
 * Sends tagged log messages at verbose, debug, warn and error levels to LogFacade. It also
 * controls whether the DebugOutput instance held in feature is registered there. The static
 * initializer builds that output and calls setEnabled with the still-false flag, so nothing is
 * added until loadEnabledFlag applies a stored boolean preference. The preference key comes from
 * decodeStringInto, which runs each input char through two methods loaded by reflection through
 * ReflectionCache, with their names built by decodeBytesInto. Every logging call locks on the
 * class while it talks to LogFacade, and verbose and the three-argument error go through dispatch.
 */
package app;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import shared.CipherState;
import shared.ReflectionCache;

public class AppLogger {

    private static final byte[] keyBytes = {};
    private static final int keyLength;
    /**
     * These counters are stepped by fixed amounts modulo 128. In loadEnabledFlag and setEnabled
     * the parity of a sum picks a branch; elsewhere the results are only stored.
     */
    private static int counterA;
    private static int counterB;
    private static int indexA;
    private static int indexB;
    /**
     * Combined by XOR with a fixed constant in decodeStringInto to unmask each value, so initSeed
     * must run before any decode.
     */
    private static long seed;
    /**
     * The single output instance added to or removed from LogFacade; setEnabled finds it with
     * contains.
     */
    private static LogFacade.DebugOutput feature;
    /**
     * Holds the last value given to setEnabled and starts false.
     */
    private static boolean enabled;

    static {
        keyLength = 221;
        counterA = 0;
        counterB = 1;
        indexA = 0;
        indexB = 1;
        // The seed has to be set before anything can decode, including the decode done inside
        // loadEnabledFlag.
        initSeed();
        feature = new LogFacade.DebugOutput();
        // Passes the default false, so this call can only remove feature and never adds it.
        setEnabled(enabled);
        int next = indexB + 59;
        indexA = next % 128;
        int parity = next % 2;
    }

    /**
     * Sets the value that decodeStringInto mixes into every decoded char; the static initializer
     * calls it before any decode.
     */
    static void initSeed() {
        seed = 6361217744145412187L;
    }

    // Routes to the error or the verbose output depending on the given selector values.
    public static Object dispatch(Object[] args, int selector, int check, int time) {
        int notSelector = ~selector;
        int notTime = ~time;
        // The sum simplifies: check*-782 + ~check*-783 equals check + 783, and the two masked
        // terms together cover each bit of selector exactly once. The whole expression therefore
        // reduces to selector + check, and time has no effect. For verbose, 803997052 + -803997051
        // = 1 picks verboseDispatch; for error, -760875557 + 760875557 = 0 picks errorDispatch.
        return selector * 784 + check * -782 + ~check * -783 + ~(notSelector | notTime | check) * -783
                + (notSelector | ~(check | notTime)) * 783 != 1
                ? errorDispatch(args) : verboseDispatch(args);
    }

    /**
     * Reads the flag from the default shared preferences with false as the default, so an absent
     * key turns the debug output off. The key string is built at runtime by decodeStringInto.
     */
    public static void loadEnabledFlag() {
        int opaque = 2 % 2;
        int next = indexA + 123;
        indexB = next % 128;
        SharedPreferences defaultSharedPreferences;
        Object prefKey;
        // The parity of indexA + 123 picks a branch. Both branches read the same preferences and
        // differ only in how the key for decodeStringInto is computed.
        if (next % 2 == 0) {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(common.AppContextProvider.INSTANCE.getInstance().getApplicationContext());
            int cipherKey = 34632 / TextUtils.lastIndexOf("", ' ');
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeStringInto(cipherKey, encoded, decoded);
            prefKey = decoded[0];
        } else {
            defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(common.AppContextProvider.INSTANCE.getInstance().getApplicationContext());
            int cipherKey = TextUtils.lastIndexOf("", '0') + 34632;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeStringInto(cipherKey, encoded, decoded);
            prefKey = decoded[0];
        }
        setEnabled(Boolean.valueOf(defaultSharedPreferences.getBoolean(((String) prefKey).intern(), false)));
    }

    // Adds the debug output when enabled and removes it when disabled.
    private static void setEnabled(Boolean flag) {
        int opaque = 2 % 2;
        int next = indexA + 89;
        indexB = next % 128;
        int parity = next % 2;
        // enabled is updated before LogFacade is touched, so it reflects the request even when no
        // add or remove follows.
        enabled = flag.booleanValue();
        // Checking membership first keeps feature registered at most once when setEnabled(true)
        // repeats, and skips removal when it is absent.
        boolean added = LogFacade.outputs().contains(AppLogger.feature);
        if (flag.booleanValue()) {
            int step = indexA + 21;
            indexB = step % 128;
            int stepParity = step % 2;
            if (!added) {
                LogFacade.add(feature);
                return;
            }
        } else if (added) {
            int step = indexB + 61;
            indexA = step % 128;
            if (step % 2 != 0) {
                LogFacade.remove(feature);
                int quotient = 8 / 0;
            } else {
                LogFacade.remove(feature);
            }
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeStringInto(int key, char[] input, Object[] result) {
        // Works in two passes over input: the first turns each char into a long in decoded, and
        // the second narrows each long back to a char and builds the String. A failure in any
        // reflected call ends the loop and is thrown on, unwrapped to its cause when it has one.
        try {
            int opaque = 2 % 2;
            CipherState state = new CipherState();
            state.key = key;
            int length = input.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            // state.index is never incremented in this method; moving through input depends on the
            // reflected call that receives state.
            outer: while (true) {
                // Once every char has a long, the second pass restarts state.index at 0.
                if (state.index >= input.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < input.length) {
                        // The cast keeps only the low 16 bits of each long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // Each Method is looked up once under its int key and cached, so later
                            // chars reuse it. Its class comes from ReflectionCache.loadClass and
                            // its name from decodeBytesInto.
                            Object method = ReflectionCache.methodCache.get(-517229590);
                            if (method == null) {
                                int classKey = 4 - KeyEvent.getDeadChar(0, 0);
                                char classSalt = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float zero = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classKey, classSalt,
                                        (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 724);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeBytesInto(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-517229590, method);
                            }
                            ((java.lang.reflect.Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break outer;
                        }
                        int counter = counterA + 33;
                        counterB = counter % 128;
                        int counterParity = counter % 2;
                    }
                    String text = new String(chars);
                    int counter = counterB + 87;
                    counterA = counter % 128;
                    int counterParity = counter % 2;
                    result[0] = text;
                    return;
                }
                // position is saved before the reflected calls, so the result lands in the slot of
                // the char that produced it even if state.index moves.
                int position = state.index;
                char current = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methodCache.get(1702311275);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(-16777212 - Color.rgb(0, 0, 0),
                                (char) (-1 - android.os.Process.getGidForName("")), View.MeasureSpec.getMode(0) + 1099);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeBytesInto(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(1702311275, method);
                    }
                    // invoke returns a boxed Long; a null result would fail on unboxing and be
                    // caught below like any other failure.
                    value = (java.lang.Long) ((java.lang.reflect.Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mask is seed XOR a fixed constant, so changing either one changes every
                // decoded char.
                decoded[position] = value ^ (seed ^ 0x1078b989588632f8L);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-517229590);
                    if (method == null) {
                        int classKey = 4 - Color.red(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass(classKey,
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                724 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeBytesInto(first, second, (byte) (second - 1), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-517229590, method);
                    }
                    ((java.lang.reflect.Method) method).invoke(null, args);
                    // After a successful step the outer loop moves on to the next char; the break
                    // below is reached only on failure.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is rethrown when present to surface the real
            // error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(t);
        }
    }

    public static void verbose(String tag, String message) {
        // selector and check sum to 1 here, so dispatch always picks verboseDispatch whatever the
        // time is.
        dispatch(new Object[]{tag, message}, 803997052, -803997051, (int) System.currentTimeMillis());
    }

    /**
     * Expects args laid out as tag and message, as built by verbose.
     */
    private static Object verboseDispatch(Object[] args) {
        String tag = (String) args[0];
        String message = (String) args[1];
        // Locking on the class serializes every logging call made through this class.
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).v(message);
        }
        return null;
    }

    public static void debug(String tag, String message) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).d(message);
        }
    }

    public static void debug(String tag, String message, Exception exception) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).d(exception, message);
        }
    }

    public static void warn(String tag, String message) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).w(message);
        }
    }

    public static void warn(String tag, String message, Exception exception) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).w(exception, message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).w(throwable, message);
        }
    }

    public static void error(String tag, String message) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).e(message);
        }
    }

    public static void error(String tag, String message, Exception exception) {
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).e(exception, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        // selector and check sum to 0 here, so dispatch picks errorDispatch; the throwable travels
        // as the third array element.
        dispatch(new Object[]{tag, message, throwable}, -760875557, 760875557, (int) System.currentTimeMillis());
    }

    /**
     * Expects args laid out as tag, message and throwable.
     */
    private static Object errorDispatch(Object[] args) {
        String tag = (String) args[0];
        String message = (String) args[1];
        Throwable throwable = (Throwable) args[2];
        synchronized (AppLogger.class) {
            LogFacade.tag(tag).e(throwable, message);
        }
        return null;
    }

    // Decodes a method name from keyBytes and stores it in result[0].
    private static void decodeBytesInto(byte count, int start, byte offset, Object[] result) {
        // Builds count*2+1 bytes. The first is 119 - start*2, and each later byte is the previous
        // one minus the next source entry, read from 4 - offset*4 onward. Every caller in this
        // class passes count 0, so last is 0 and the fill stops after the first byte without
        // reading source.
        int last = count * 2;
        int value = 119 - start * 2;
        byte[] source = keyBytes;
        int position = 4 - offset * 4;
        byte[] bytes = new byte[last + 1];
        fill: {
            int step;
            int index;
            if (source == null) {
                step = position;
                index = 0;
            } else {
                int current = 0;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break fill;
                }
                step = source[position];
            }
            while (true) {
                position++;
                value += -step;
                int current = index;
                bytes[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                step = source[position];
            }
        }
        // This String constructor maps each byte b to the char b & 0xFF.
        result[0] = new String(bytes, 0);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so callers need no throws clause. The cast has no effect
        // at run time, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
